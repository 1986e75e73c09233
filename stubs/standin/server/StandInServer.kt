// Stand-in for the app's server (not available): answers the app's API from stubs/standin/server/standin-data.json.
package standin.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigDecimal
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin

class StandInServer(dataFile: File = File(System.getProperty("standin.data", "stubs/standin/server/standin-data.json"))) {
    private val data = JsonParser().parse(dataFile.readText()).asJsonObject
    private val wallet = data["wallet"].asJsonObject
    private val favorites = mapOf("sound" to linkedSetOf<String>(), "video" to linkedSetOf())
    /** Sound id to the event mask last saved for it. */
    val chargeSettings = linkedMapOf<String, Int>()
    private var signed = data["signIn"].asJsonObject["signed"].asInt
    private lateinit var server: HttpServer
    private lateinit var base: String

    fun start(port: Int = 0): Int {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { ex -> ex.use { handle(it) } }
        server.start()
        base = "http://127.0.0.1:${server.address.port}/"
        return server.address.port
    }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val q = query(ex.requestURI.rawQuery) + query(String(ex.requestBody.readBytes()))
        when {
            path.startsWith("/media/") -> media(ex, path)
            path.startsWith("/web/") -> send(ex, 200, "text/html; charset=utf-8",
                "<html><body><h3>${path.substringAfterLast('/')}</h3><p>${q["id"] ?: ""}</p></body></html>".toByteArray())
            else -> {
                val reply = synchronized(this) { api(path, q) }
                if (reply == null) send(ex, 404, "text/plain", "not found".toByteArray())
                else send(ex, 200, "application/json; charset=utf-8", reply.toString().toByteArray())
            }
        }
    }

    private fun api(path: String, q: Map<String, String>): JsonElement? {
        val page = q["page"]?.toIntOrNull() ?: 1
        val size = q["size"]?.toIntOrNull() ?: 20
        val id = q["id"] ?: ""
        return when (path) {
            "/api/sound/types" -> cols(data["soundTypes"].asJsonArray)
            "/api/sound/list" -> paged(items("sounds").filter { it["cat"].asString == q["targetid"] }, "sound", page, size)
            "/api/rank" -> result(obj("listD" to JsonArray().apply {
                data["ranks"].asJsonArray.map { it.asJsonObject }.forEach { r ->
                    add(obj("targetid" to r["targetid"], "title" to r["title"],
                        "data" to JsonArray().apply { rankSounds(r["targetid"].asString).take(3).forEach { add(out(it, "sound")) } }))
                }
            }))
            "/api/rank/sounds" -> paged(rankSounds(q["targetid"]), "sound", page, size)
            "/api/video/types" -> cols(data["videoTypes"].asJsonArray)
            "/api/video/list" -> paged(items("videos").filter { it["cat"].asString == q["targetid"] }, "video", page, size)
            "/api/user" -> data["profile"].asJsonObject.deepCopy().let { p ->
                p.addProperty("avatar", abs(p["avatar"].asString))
                listOf("about", "tap").forEach { k ->
                    p[k].asJsonArray.map { it.asJsonObject }.forEach { o -> listOf("icon", "url").forEach { o.addProperty(it, abs(o[it].asString)) } }
                }
                result(p)
            }
            "/api/update" -> data["update"].asJsonObject.let { u ->
                if ((q["version"]?.toIntOrNull() ?: 0) >= u["version"].asInt) result(JsonNull.INSTANCE)
                else result(u.deepCopy().apply { addProperty("url", abs(u["url"].asString)) })
            }
            "/api/favorite/add", "/api/favorite/cancel" -> {
                val kind = q["kind"] ?: "sound"
                val set = favorites[kind] ?: return error("unknown kind")
                if (items(kind + "s").none { it["id"].asString == id }) return error("no such item")
                if (path.endsWith("add")) set.add(id) else set.remove(id)
                result(JsonParser().parse("true"))
            }
            "/api/favorite/sounds" -> paged(items("sounds").filter { it["id"].asString in favorites["sound"]!! }, "sound", page, size)
            "/api/favorite/videos" -> paged(items("videos").filter { it["id"].asString in favorites["video"]!! }, "video", page, size)
            "/api/charge/setting" -> {
                val mask = q["mask"]?.toIntOrNull() ?: return error("mask missing")
                if (mask == 0 || items("sounds").none { it["id"].asString == id }) return error("bad setting")
                chargeSettings[id] = mask
                result(JsonParser().parse("true"))
            }
            "/api/withdraw" -> result(wallet.deepCopy().apply { addProperty("ctivity_rules_link", abs(wallet["ctivity_rules_link"].asString)) })
            "/api/withdraw/check" -> rule(q)?.let { (r, money) ->
                if (money > BigDecimal(wallet["money"].asString)) error("账户余额不足") else result(obj("money" to r["money"]))
            } ?: error("no such rule")
            "/api/withdraw/do" -> rule(q)?.let { (r, money) ->
                val balance = BigDecimal(wallet["money"].asString)
                if (money > balance) return error("账户余额不足")
                if (r["withdraw_status"].asInt == 3) return error("已提现")
                wallet.addProperty("money", (balance - money).toPlainString())
                r.addProperty("withdraw_status", 3)
                result(obj("payType" to Gson().toJsonTree(q["type"]?.toIntOrNull() ?: 1), "money" to r["money"],
                    "isShowCalendarRemind" to JsonParser().parse("false"), "withdraw_tips_title" to wallet["withdraw_tips_title"],
                    "withdraw_tips" to wallet["withdraw_tips"]))
            } ?: error("no such rule")
            "/api/lives/take" -> {
                val lives = wallet["lives"].asInt
                if (lives >= wallet["maxLives"].asInt) return error("能量已满")
                wallet.addProperty("lives", lives + 1)
                result(wallet["lives"])
            }
            "/api/tasks" -> result(obj("taskList" to JsonArray().apply { items("tasks").filter { it["tab"].asString == q["type"] }.forEach { add(it) } }))
            "/api/bind/wx" -> if (q["code"].isNullOrEmpty()) error("授权失败") else { wallet.addProperty("bind_wx", true); result(JsonParser().parse("true")) }
            "/api/captcha/verify" -> if (q["validate"].isNullOrEmpty() || rules().none { it["captcha_id"].asString == q["captcha_id"] }) error("验证失败")
                else result(JsonParser().parse("true"))
            "/api/tasks/claim" -> {
                val task = items("tasks").firstOrNull { it["id"].asString == id } ?: return error("no such task")
                if (task["status"].asInt != 1) return error("任务未完成或已领取")
                task.addProperty("status", 2)
                wallet.addProperty("money", (BigDecimal(wallet["money"].asString) + BigDecimal(task["red"].asString)).toPlainString())
                result(obj("red" to task["red"]))
            }
            "/api/rolling" -> result(obj("broadcastList" to data["broadcasts"]))
            "/api/signin" -> signIn()
            "/api/signin/sign" -> if (signed >= data["signIn"].asJsonObject["days"].asJsonArray.size()) error("已签满") else { signed++; signIn() }
            else -> null
        }
    }

    private fun signIn() = result(obj("daily_gold" to JsonArray().apply {
        data["signIn"].asJsonObject["days"].asJsonArray.forEach {
            val d = it.asJsonObject.deepCopy()
            d.addProperty("is_today", d["day"].asInt == signed + 1)
            d.addProperty("today", signed)
            add(d)
        }
    }))

    private fun rules() = wallet["level_withdraw"].asJsonObject["rule_list"].asJsonArray.map { it.asJsonObject }

    private fun rule(q: Map<String, String>) = rules()
        .firstOrNull { it["withdraw_id"].asString == q["withdraw_id"] }?.let { it to BigDecimal(it["money"].asString) }

    private fun items(key: String) = data[key].asJsonArray.map { it.asJsonObject }

    private fun rankSounds(targetid: String?): List<JsonObject> {
        val ids = data["ranks"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["targetid"].asString == targetid }
            ?.get("ids")?.asJsonArray?.map { it.asString } ?: return emptyList()
        val sounds = items("sounds")
        return ids.mapNotNull { i -> sounds.firstOrNull { it["id"].asString == i } }
    }

    private fun out(item: JsonObject, kind: String) = item.deepCopy().apply {
        remove("cat")
        listOf("imgurl", "audiourl", "videourl", "ringUl").forEach { k -> get(k)?.asString?.let { addProperty(k, abs(it)) } }
        addProperty("is_store", if (item["id"].asString in favorites[kind]!!) "1" else "0")
    }

    private fun paged(all: List<JsonObject>, kind: String, page: Int, size: Int): JsonElement {
        val from = ((page - 1) * size).coerceIn(0, all.size)
        val list = JsonArray().apply { all.subList(from, (from + size).coerceAtMost(all.size)).forEach { add(out(it, kind)) } }
        return result(obj("data" to obj("data" to list, "hasMore" to JsonParser().parse((from + size < all.size).toString()))))
    }

    private fun cols(cols: JsonArray) = result(obj("data" to obj("data" to obj("cols" to cols))))

    private fun abs(path: String) = if (path.isEmpty() || path.startsWith("http")) path else base + path

    private fun result(value: JsonElement) = obj("code" to JsonParser().parse("0"), "result" to value)

    private fun error(msg: String) = obj("code" to JsonParser().parse("1"), "msg" to Gson().toJsonTree(msg))

    private fun obj(vararg pairs: Pair<String, JsonElement?>) = JsonObject().apply { pairs.forEach { add(it.first, it.second) } }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun media(ex: HttpExchange, path: String) {
        val name = path.substringAfterLast('/')
        if (name.endsWith(".png")) {
            val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            val g = img.createGraphics()
            g.color = java.awt.Color(0x40 + (name.hashCode() and 0x7F), 0x90, 0xC0)
            g.fillRect(0, 0, 64, 64)
            g.dispose()
            send(ex, 200, "image/png", ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray())
        } else send(ex, 200, "audio/wav", wav(330.0 + (name.hashCode() and 0xFF)))
    }

    /** One second of a 16-bit mono PCM tone; served for audio and video paths alike. */
    private fun wav(freq: Double, rate: Int = 22050): ByteArray {
        val pcm = ByteBuffer.allocate(44 + rate * 2).order(ByteOrder.LITTLE_ENDIAN)
        pcm.put("RIFF".toByteArray()).putInt(36 + rate * 2).put("WAVE".toByteArray()).put("fmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(rate * 2)
        for (i in 0 until rate) pcm.putShort((sin(2 * PI * freq * i / rate) * 8000).toInt().toShort())
        return pcm.array()
    }

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, body.size.toLong())
        ex.responseBody.write(body)
    }

    private inline fun HttpExchange.use(block: (HttpExchange) -> Unit) = try { block(this) } finally { close() }
}
