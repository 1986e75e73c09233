#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources). Makes the AAR dependencies usable
# without Gradle or the Android SDK:
#   1. unpacks every AAR that maven-dependency-plugin listed (target/aar/*-aars.txt, Maven order),
#   2. copies each AAR's classes.jar and libs/*.jar contents into target/classes (main scope) or
#      target/test-classes (test-only scope), which kotlinc, javac and surefire all see
#      (Kotlin 2.0.x needed: 1.9.x fails to see nested classes in its own output folder),
#   3. runs Debian's aapt over src/main/res (a patched copy) + every AAR's res/ -> target/resources.ap_ and the
#      R.java of the app and of every library package (target/generated-sources/r),
#   4. writes com/android/tools/test_config.properties for Robolectric.
# Third-party AARs still built against android.support are jetified first (tools/Jetify.java), and
# AAR resources are patched where Debian's aapt (v1) rejects aapt2-era syntax (see patch_res).
# Library manifests are NOT merged: declare in src/main/AndroidManifest.xml what the tests need.
# Needs: bash, unzip, aapt, /usr/share/android-framework-res/framework-res.apk
#   (apt-get install -y aapt android-framework-res unzip)
set -euo pipefail

: "${BASEDIR:?}" "${TARGET:?}" "${APP_PACKAGE:?}"
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

die() { echo "android-res.sh: $*" >&2; exit 1; }
command -v "$AAPT" >/dev/null 2>&1 || die "'$AAPT' not found: apt-get install -y aapt android-framework-res"
command -v unzip >/dev/null 2>&1 || die "'unzip' not found: apt-get install -y unzip"
[ -f "$FRAMEWORK_RES" ] || die "$FRAMEWORK_RES not found: apt-get install -y android-framework-res"

AAR_DIR=$TARGET/aar
CLASSES=$TARGET/classes
TEST_CLASSES=$TARGET/test-classes
GEN=$TARGET/generated-sources/r
ASSETS=$AAR_DIR/merged-assets
TCFG_DIR=$TARGET/generated-test-resources/android/com/android/tools
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
mkdir -p "$AAR_DIR/unpacked" "$CLASSES" "$TEST_CLASSES" "$TCFG_DIR"

# maven-dependency-plugin:build-classpath writes one line, entries separated by ':'
list() { [ -f "$1" ] || die "$1 missing (maven-dependency-plugin build-classpath did not run)"; tr ':' '\n' < "$1" | sed '/^[[:space:]]*$/d'; }
mapfile -t MAIN_AARS < <(list "$AAR_DIR/main-aars.txt")
mapfile -t TEST_AARS < <(list "$AAR_DIR/test-aars.txt")

unzip_ok() { # unzip, tolerating exit code 1 (warnings such as an empty classes.jar)
  local rc=0
  unzip -q -o "$@" || rc=$?
  [ "$rc" -le 1 ] || die "unzip $* failed ($rc)"
}

# aapt (v1) rejects some aapt2-era constructs found in AndroidX / Material AARs (and in app layouts
# written for aapt2); rewrite them in the unpacked / copied res (meaning unchanged):
#   <id name="x"/>                              (lifecycle 2.3, savedstate 1.1) -> <item type="id" name="x"/>
#   <attr format="dimension" name="android:x"/> (constraintlayout 2.1)         -> <attr name="android:x"/>
#   reference "@id/x" to an id declared later in the same layout (material 1.4, app layouts) -> "@+id/x"
patch_res() {
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'
}

unpack() { # $1 = .aar file -> prints the folder it was unpacked into
  local aar=$1 dir
  dir=$AAR_DIR/unpacked/$(basename "$aar" .aar)
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip_ok "$aar" -d "$dir"
    patch_res "$dir/res"
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}

extract_classes() { # $1 = unpacked AAR, $2 = class folder
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip_ok "$j" -d "$2"
  done
  rm -f "$2/module-info.class"
}

declare -A is_main=()   # by the path Maven gave (before any jetified copy replaces it)
for aar in "${MAIN_AARS[@]}"; do is_main[$aar]=1; done

# Jetify third-party AARs that still reference android.support (AndroidX's own AARs keep a few
# android.support.v4 AIDL classes on purpose: leave them alone)
JET_DIR=$AAR_DIR/jetified
mkdir -p "$JET_DIR"
jet_args=()
for i in "${!MAIN_AARS[@]}"; do
  aar=${MAIN_AARS[$i]}
  case "$aar" in */androidx/*) continue ;; esac
  out=$JET_DIR/$(basename "$aar")
  if [ ! -f "$out" ] || [ "$aar" -nt "$out" ]; then
    tmp=$(mktemp -d)
    unzip_ok "$aar" classes.jar -d "$tmp"
    # (grep -c, not -q: -q would stop reading early and pipefail would then report unzip's SIGPIPE)
    if [ -f "$tmp/classes.jar" ] && unzip -p "$tmp/classes.jar" | grep -a -c 'android/support/' > /dev/null; then
      jet_args+=("$aar" "$out")
    fi
    rm -rf "$tmp"
  fi
  # use the jetified copy if there is one (made earlier, or about to be made below)
  if [ -f "$out" ] || [[ " ${jet_args[*]-} " == *" $out "* ]]; then MAIN_AARS[$i]=$out; fi
done
if [ ${#jet_args[@]} -gt 0 ]; then
  echo "android-res.sh: jetifying $(( ${#jet_args[@]} / 2 )) AAR(s)"
  "${JAVA:-java}" -cp "$TARGET/jetifier-lib/*" "$BASEDIR/tools/Jetify.java" "${jet_args[@]}" || die "Jetifier failed"
fi

res_args=()
pkgs=()
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
for aar in "${MAIN_AARS[@]}"; do
  dir=$(unpack "$aar")
  extract_classes "$dir" "$CLASSES"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && { [ -s "$dir/R.txt" ] || [ -d "$dir/res" ]; }; then
    case " ${pkgs[*]-} " in *" $pkg "*) ;; *) pkgs+=("$pkg") ;; esac
  fi
  # first -S wins in aapt: app res first, then AARs in Maven's classpath order (no resource name is
  # defined by two of these AARs, so their order does not change the result)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$ASSETS/"; fi
done
test_only=0
for aar in "${TEST_AARS[@]}"; do
  [ -n "${is_main[$aar]-}" ] && continue
  dir=$(unpack "$aar")
  extract_classes "$dir" "$TEST_CLASSES"
  test_only=$((test_only + 1))
done
if [ -d "$BASEDIR/src/main/assets" ]; then cp -r "$BASEDIR/src/main/assets/." "$ASSETS/"; fi

# the app's own res gets the same treatment (ConstraintLayout layouts written for aapt2 often
# reference an id declared further down: "@id/x" before "@+id/x"); aapt reads the patched copy
APP_RES=$AAR_DIR/app-res
rm -rf "$APP_RES"; mkdir -p "$APP_RES"
if [ -d "$BASEDIR/src/main/res" ]; then cp -r "$BASEDIR/src/main/res/." "$APP_RES/"; fi
patch_res "$APP_RES"

# the app's own modules share the one res tree: their R classes get the same ids
pkgs+=(com.garrilix.answer com.garrilix.walk com.garrilix.common com.example.library_mvvm)
extra=$(IFS=:; echo "${pkgs[*]-}")
rm -rf "$GEN"; mkdir -p "$GEN"
cmd=("$AAPT" package -f -m --auto-add-overlay
     -M "$MANIFEST"
     -S "$APP_RES" "${res_args[@]}"
     -A "$ASSETS"
     -I "$FRAMEWORK_RES"
     -J "$GEN"
     -F "$TARGET/resources.ap_")
[ -n "$extra" ] && cmd+=(--extra-packages "$extra")
printf '%q ' "${cmd[@]}" > "$AAR_DIR/aapt-command.txt"; echo >> "$AAR_DIR/aapt-command.txt"
"${cmd[@]}" || die "aapt failed; the command is in $AAR_DIR/aapt-command.txt"

cat > "$TCFG_DIR/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "android-res.sh: ${#MAIN_AARS[@]} main AARs (${#res_args[@]} res args), ${#pkgs[@]} R packages, $test_only test-only AARs"
