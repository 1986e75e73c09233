/*
 * Mirrors the server's nested sound page, with the sounds and hasMore two levels down. Data_2
 * holds the server's fields with defaults, plus three transient flags for play, selection and use.
 * Equality and hashing use only the id, so list and set lookups find a sound whatever its flags.
 */
package com.garrilix.common.model.callshow;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/** A page of sounds as the server sends it: result.data.data. */
public class SoundTypeListBean {
    public Result result;

    public static class Result {
        public Data data;

        public static class Data {
            public List<Data_2> data;
            /**
             * False when the key is absent.
             */
            public boolean hasMore;

            /** One sound. Two items are the same sound when their ids match (play, selection and use states aside). */
            public static class Data_2 implements Serializable {
                /**
                 * Data_2 has a no-argument constructor, so these defaults stay when a key is
                 * absent; an explicit JSON null still overwrites them.
                 */
                private String id = "";
                private String title = "";
                /**
                 * No default, so this is null when absent.
                 */
                private String singer;
                private String imgurl = "";
                private String audiourl = "";
                private String ringUl = "";
                private String is_store = "0";
                /**
                 * Transient fields are skipped by Java serialization and by Gson, so a copy passed
                 * as Serializable comes back with all three flags false.
                 */
                private transient boolean isPlay;
                private transient boolean isSelect;
                private transient boolean isUse;

                public String getId() { return id; }
                public void setId(String id) { this.id = id; }
                public String getTitle() { return title; }
                public void setTitle(String title) { this.title = title; }
                public String getSinger() { return singer; }
                public void setSinger(String singer) { this.singer = singer; }
                public String getImgurl() { return imgurl; }
                public void setImgurl(String imgurl) { this.imgurl = imgurl; }
                public String getAudiourl() { return audiourl; }
                public void setAudiourl(String audiourl) { this.audiourl = audiourl; }
                public String getRingUl() { return ringUl; }
                public void setRingUl(String ringUl) { this.ringUl = ringUl; }
                public String getIs_store() { return is_store; }
                public void setIs_store(String is_store) { this.is_store = is_store; }
                public boolean isPlay() { return isPlay; }
                public void setPlay(boolean play) { isPlay = play; }
                public boolean isSelect() { return isSelect; }
                public void setSelect(boolean select) { isSelect = select; }
                public boolean isUse() { return isUse; }
                public void setUse(boolean use) { isUse = use; }

                @Override
                public boolean equals(Object o) {
                    // instanceof rejects null and other types. Ids are compared with
                    // Objects.equals, so two null ids count as equal; two items with id "7", one
                    // playing and one not, are equal.
                    return this == o || (o instanceof Data_2 && Objects.equals(id, ((Data_2) o).id));
                }

                @Override
                public int hashCode() { return Objects.hashCode(id); }
            }
        }
    }
}
