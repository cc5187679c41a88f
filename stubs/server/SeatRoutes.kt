/*
 * Stand-in for the partner backend, which can't be had here: a library's seats, its bookings by
 * date and its shifts.
 */
package stubs.server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Registers the owner-only routes for seats, bookings and shifts. Each route first resolves the
 * library or record through the owner checks, so another owner's ids give 404. Seat numbers must
 * be unique within a library, ignoring case, and prices must not be negative. shiftFrom checks a
 * body and writes it into a new or existing shift, and sets is_active to true only when the shift
 * has none.
 */
fun seatJson(seat: Rec): JsonObject =
    seat.pick("id", "library_id", "seat_number", "seat_type", "price_per_hour", "is_available", "room_id")

fun Routes.seatRoutes() {
    fun bookingJson(booking: Rec): JsonObject = JsonObject(
        booking.pick("id", "seat_id", "status", "booking_date", "start_time", "end_time", "user_name", "total_price") +
            // The seat's current number; a deleted seat leaves it out and the app shows the id.
            listOfNotNull(store.find("seats", booking.int("seat_id") ?: 0)?.let { "seat_number" to it.getValue("seat_number") }),
    )

    fun shiftJson(shift: Rec): JsonObject {
        val students = store.table("members").count { it.int("shift_id") == shift.id() && it.str("status") == "active" }
        return JsonObject(
            shift.pick("id", "name", "start_time", "end_time", "monthly_price", "seats", "is_active") +
                ("active_students" to JsonPrimitive(students)),
        )
    }

    fun shiftFrom(body: Rec, shift: Rec): Rec {
        shift["name"] = JsonPrimitive(body.need("name", "Name"))
        shift["start_time"] = JsonPrimitive(body.need("start_time", "Start time"))
        shift["end_time"] = JsonPrimitive(body.need("end_time", "End time"))
        val price = body.str("monthly_price")?.toDoubleOrNull() ?: throw Fail(422, "Monthly price is required")
        if (price < 0) throw Fail(422, "Monthly price cannot be negative")
        shift["monthly_price"] = JsonPrimitive(price)
        val seats = body.int("seats")
        if (seats != null && seats <= 0) throw Fail(422, "Seats must be more than 0")
        shift["seats"] = JsonPrimitive(seats)
        body.str("is_active")?.let { shift["is_active"] = JsonPrimitive(it.toBoolean()) }
        if ("is_active" !in shift) shift["is_active"] = JsonPrimitive(true)
        return shift
    }

    api("GET", "seats/library/(\\d+)") {
        val libraryId = library(id()).id()
        ok(JsonArray(store.table("seats").filter { it.int("library_id") == libraryId }.map(::seatJson)))
    }

    api("POST", "seats") {
        val body = json()
        val libraryId = library(body.int("library_id") ?: throw Fail(422, "library_id is required")).id()
        val number = body.need("seat_number", "Seat number")
        val seats = store.table("seats")
        if (seats.any { it.int("library_id") == libraryId && it.str("seat_number").equals(number, ignoreCase = true) }) {
            throw Fail(422, "Seat $number already exists")
        }
        val price = body.str("price_per_hour")?.toDoubleOrNull() ?: throw Fail(422, "Price per hour is required")
        if (price < 0) throw Fail(422, "Price per hour cannot be negative")
        val seat: Rec = mutableMapOf(
            "id" to JsonPrimitive(store.nextId("seats")),
            "library_id" to JsonPrimitive(libraryId),
            "seat_number" to JsonPrimitive(number),
            "seat_type" to JsonPrimitive(body.str("seat_type") ?: "individual"),
            "price_per_hour" to JsonPrimitive(price),
            "is_available" to JsonPrimitive(true),
        )
        seats += seat
        ok(seatJson(seat), 201)
    }

    api("DELETE", "seats/(\\d+)") {
        val seat = owned("seats", id(), "Seat")
        store.table("seats").remove(seat)
        done("Seat deleted")
    }

    api("GET", "libraries/(\\d+)/bookings") {
        val libraryId = library(id()).id()
        val date = query["date"]?.takeIf { it.isNotBlank() }
        val bookings = store.table("bookings")
            .filter { it.int("library_id") == libraryId && (date == null || it.str("booking_date") == date) }
            .sortedWith(compareBy({ it.str("booking_date") }, { it.str("start_time") }))
        ok(JsonArray(bookings.map(::bookingJson)))
    }

    api("GET", "shifts/library/(\\d+)/all") {
        val libraryId = library(id()).id()
        ok(JsonArray(store.table("shifts").filter { it.int("library_id") == libraryId }.map(::shiftJson)))
    }

    api("POST", "shifts") {
        val body = json()
        val libraryId = library(body.int("library_id") ?: throw Fail(422, "library_id is required")).id()
        val shift = shiftFrom(body, mutableMapOf("library_id" to JsonPrimitive(libraryId)))
        // The id is given only once the body has passed the checks.
        shift["id"] = JsonPrimitive(store.nextId("shifts"))
        store.table("shifts") += shift
        ok(shiftJson(shift), 201)
    }

    api("PUT", "shifts/(\\d+)") {
        val shift = owned("shifts", id(), "Shift")
        val body = json()
        body.int("library_id")?.let { if (it != shift.int("library_id")) throw Fail(422, "A shift cannot move to another library") }
        ok(shiftJson(shiftFrom(body, shift)))
    }
}
