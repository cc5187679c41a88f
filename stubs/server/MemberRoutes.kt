/*
 * Stand-in for the partner backend, which can't be had here: a library's members by status, their
 * fee payments and the day's attendance.
 */
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

fun Routes.memberRoutes() {
    fun shiftName(member: Rec): JsonElement =
        store.find("shifts", member.int("shift_id") ?: 0)?.getValue("name") ?: JsonNull

    fun memberJson(member: Rec): JsonObject = JsonObject(
        member.pick("id", "library_id", "student_name", "phone", "gender", "status", "monthly_fee", "start_date", "end_date", "due_amount") +
            mapOf("is_due" to JsonPrimitive(member.num("due_amount") > 0), "shift_name" to shiftName(member)),
    )

    api("GET", "memberships") {
        val libraryId = library(query["library_id"]?.toIntOrNull() ?: throw Fail(422, "library_id is required")).id()
        val status = query["status"]?.trim()?.lowercase()?.takeIf { it.isNotEmpty() && it != "all" }
        val members = store.table("members")
            .filter { it.int("library_id") == libraryId && (status == null || it.str("status") == status) }
            .sortedBy { it.str("student_name") }
        ok(JsonArray(members.map(::memberJson)))
    }

    api("POST", "memberships/(\\d+)/payments") {
        val member = owned("members", id(), "Member")
        val body = json()
        val amount = body.str("amount")?.toDoubleOrNull() ?: throw Fail(422, "Amount is required")
        if (amount <= 0) throw Fail(422, "Amount must be more than 0")
        member["due_amount"] = JsonPrimitive(maxOf(0.0, member.num("due_amount") - amount))
        store.table("payments") += mutableMapOf(
            "id" to JsonPrimitive(store.nextId("payments")),
            "library_id" to member.getValue("library_id"),
            "member_id" to JsonPrimitive(member.id()),
            "amount" to JsonPrimitive(amount),
            "months" to JsonPrimitive(body.int("months") ?: 1),
            "method" to JsonPrimitive(body.str("method") ?: "cash"),
            "paid_on" to JsonPrimitive(today()),
        )
        done("Payment recorded")
    }

    api("GET", "memberships/attendance") {
        val libraryId = library(query["library_id"]?.toIntOrNull() ?: throw Fail(422, "library_id is required")).id()
        val date = query["date"]?.takeIf { it.isNotBlank() } ?: today()
        val records = store.table("attendance")
            .filter { it.str("attended_on") == date }
            .mapNotNull { record ->
                val member = store.find("members", record.int("member_id") ?: 0)
                    ?.takeIf { it.int("library_id") == libraryId } ?: return@mapNotNull null
                JsonObject(
                    record.pick("id", "attended_on", "checked_in_at") + member.pick("student_name", "phone") +
                        ("shift_name" to shiftName(member)),
                )
            }
        ok(
            JsonObject(
                mapOf("date" to JsonPrimitive(date), "count" to JsonPrimitive(records.size), "records" to JsonArray(records)),
            ),
        )
    }
}
