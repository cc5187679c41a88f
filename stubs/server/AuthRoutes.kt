/*
 * Stand-in for the partner backend, which can't be had here: sign-in (email, OTP, Google), the
 * account (profile, password, deletion) and push-device registration.
 */
package stubs.server

import java.time.LocalDateTime
import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/** The last ten digits of a phone number, so "+91 98000 00001" and "9800000001" match. */
fun normalPhone(phone: String?): String = (phone ?: "").filter(Char::isDigit).takeLast(10)

fun userJson(user: Rec): JsonObject = JsonObject(
    user.pick("id", "name", "email", "role", "phone", "phone_verified_at", "business_name") +
        ("has_password" to JsonPrimitive(user.str("password") != null)),
)

fun Routes.authRoutes() {
    fun session(user: Rec) = ok(
        JsonObject(mapOf("token" to JsonPrimitive(store.newToken(user.id())), "user" to userJson(user))),
    )

    fun userByPhone(phone: String) = store.table("users").find { normalPhone(it.str("phone")) == phone }

    /** Checks [code] against the code last sent to [phone] and uses it up. */
    fun checkCode(phone: String, code: String) {
        val (sent, at) = store.otps[phone] ?: throw Fail(400, "OTP expired or not requested")
        if (at.plusSeconds(store.setting("otp_ttl_seconds", 600).toLong()).isBefore(LocalDateTime.now())) {
            store.otps.remove(phone)
            throw Fail(400, "OTP expired")
        }
        if (code.trim() != sent) throw Fail(400, "Wrong code")
        store.otps.remove(phone)
    }

    api("POST", "auth/login", Gate.NONE) {
        val body = json()
        val user = store.table("users").find { it.str("email").equals(body.str("email")?.trim(), ignoreCase = true) }
        if (user == null || user.str("password") == null || user.str("password") != body.str("password")) {
            throw Fail(400, "Invalid email or password")
        }
        if ((body.str("app") ?: "partner") == "partner" && user.str("role") != "owner") {
            throw Fail(403, "This account is not a library owner account")
        }
        session(user)
    }

    api("POST", "auth/otp/send", Gate.NONE) {
        val phone = normalPhone(json().str("phone"))
        if (phone.length != 10) throw Fail(422, "Phone number must have 10 digits")
        val code = store.newCode()
        store.otps[phone] = code to LocalDateTime.now()
        val provider = store.settings.str("otp_provider") ?: "server"
        ok(
            JsonObject(
                mapOf(
                    "sent" to JsonPrimitive(true),
                    "allowed" to JsonPrimitive(true),
                    "provider" to JsonPrimitive(provider),
                    "dev_code" to JsonPrimitive(if (provider == "server") code else null),
                    "resend_in" to JsonPrimitive(store.setting("otp_resend_seconds", 30)),
                ),
            ),
        )
    }

    api("POST", "auth/otp/verify", Gate.NONE) {
        val body = json()
        val phone = normalPhone(body.str("phone"))
        val firebaseToken = body.str("firebase_token")
        // A real Firebase ID token is a signed JWT whose phone_number claim a backend can trust
        // only after checking Google's signature. This stub instead reads the phone from the text
        // after the "firebase:" prefix and checks no signature. It matches that phone to the
        // request's phone by its last ten digits.
        if (!firebaseToken.isNullOrBlank()) {
            // The Firebase stand-in issues ID tokens of the form "firebase:<phone>".
            if (!firebaseToken.startsWith("firebase:") || normalPhone(firebaseToken.removePrefix("firebase:")) != phone) {
                throw Fail(400, "Firebase token invalid")
            }
        } else {
            checkCode(phone, body.str("code") ?: "")
        }
        val user = userByPhone(phone) ?: throw Fail(422, "needs_name")
        if (user.str("phone_verified_at") == null) user["phone_verified_at"] = JsonPrimitive(now())
        session(user)
    }

    api("POST", "auth/google", Gate.NONE) {
        // Checks the ID token's claims as a backend does once Google's signature is verified; the
        // Google account stand-in can't sign, so there is no signature to check.
        val claims = runCatching {
            val payload = (json().str("id_token") ?: "").split('.')[1]
            Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(payload))).jsonObject.toMutableMap()
        }.getOrNull() ?: throw Fail(401, "Google token invalid")
        if (claims.str("iss") !in listOf("https://accounts.google.com", "accounts.google.com") ||
            claims.str("aud") != store.settings.str("google_client_id")
        ) {
            throw Fail(401, "Google token is not for this app")
        }
        if (claims.num("exp") < System.currentTimeMillis() / 1000.0) throw Fail(401, "Google token expired")
        if (!claims.flag("email_verified")) throw Fail(401, "Google email not verified")
        val email = claims.str("email")
        val user = store.table("users").find { it.str("email").equals(email, ignoreCase = true) }
            ?: throw Fail(404, "No account for $email")
        if (user.str("role") != "owner") throw Fail(403, "This account is not a library owner account")
        session(user)
    }

    api("GET", "auth/me", Gate.USER) { ok(userJson(user!!)) }

    api("PUT", "auth/me", Gate.USER) {
        val body = json()
        val user = user!!
        body.str("name")?.let { user["name"] = JsonPrimitive(it.trim().ifEmpty { throw Fail(422, "Name is required") }) }
        body.str("business_name")?.let { user["business_name"] = JsonPrimitive(it.trim()) }
        ok(userJson(user))
    }

    api("PUT", "auth/password", Gate.USER) {
        val body = json()
        val user = user!!
        if (user.str("password") != null && user.str("password") != body.str("current_password")) {
            throw Fail(400, "Current password is incorrect")
        }
        val password = body.str("new_password") ?: ""
        if (password.length < 6) throw Fail(422, "New password must have at least 6 characters")
        user["password"] = JsonPrimitive(password)
        done("Password changed")
    }

    api("DELETE", "auth/account", Gate.USER) {
        val body = json()
        val user = user!!
        if (body.str("confirm") != "DELETE") throw Fail(422, "Type DELETE to confirm")
        val phone = normalPhone(user.str("phone"))
        val otp = body.str("otp")
        when {
            !otp.isNullOrBlank() -> checkCode(phone, otp)
            user.str("password") != null ->
                if (user.str("password") != body.str("password")) throw Fail(400, "Password is incorrect")
            user.str("phone_verified_at") != null && phone.isNotEmpty() -> throw Fail(400, "Code is required")
        }
        val userId = user.id()
        store.table("users").remove(user)
        store.tokens.values.removeAll { it == userId }
        store.table("devices").removeAll { it.int("user_id") == userId }
        Reply(204)
    }

    api("POST", "v1/devices/register", Gate.USER) {
        val body = json()
        val token = body.need("token", "Device token")
        val devices = store.table("devices")
        devices.removeAll { it.str("token") == token }
        devices += mutableMapOf(
            "id" to JsonPrimitive(store.nextId("devices")),
            "user_id" to JsonPrimitive(user!!.id()),
            "token" to JsonPrimitive(token),
            "platform" to JsonPrimitive(body.str("platform") ?: "android"),
        )
        done("Device registered")
    }

    api("DELETE", "v1/devices/([^/]+)", Gate.USER) {
        val token = java.net.URLDecoder.decode(groups[1], "UTF-8")
        val removed = store.table("devices").removeAll { it.str("token") == token && it.int("user_id") == user!!.id() }
        if (!removed) throw Fail(404, "Device not registered")
        done("Device removed")
    }
}
