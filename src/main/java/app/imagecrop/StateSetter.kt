/*
 * Acts as one setter class for many Compose state fields, with kind choosing how the incoming
 * value is cast, filtered or capped before it is stored. Casts of the incoming value throw if its
 * type does not match the kind.
 */
package app.imagecrop

import android.graphics.Rect
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.library.ui.PartnerSections
import java.io.File

class StateSetter(private val kind: Int, state: MutableState<*>) : (Any?) -> Unit {
	@Suppress("UNCHECKED_CAST")
	private val state = state as MutableState<Any?>

	override fun invoke(o: Any?) {
		when (kind) {
			0 -> { state.value = o as Rect }
			1 -> { state.value = o as String }
			2 -> { state.value = o as String }
			// Keeps digits only, then at most 6; for example, "12a345678" becomes "123456".
			3 -> { val digits = (o as String).filter { it.isDigit() }; state.value = digits.take(6) }
			// Same digit filter, capped at 10.
			4 -> { val digits = (o as String).filter { it.isDigit() }; state.value = digits.take(10) }
			5 -> { state.value = o as String }
			6 -> { state.value = o as String }
			7 -> { state.value = o as String }
			8 -> { state.value = o as String }
			9 -> { state.value = o as String }
			10 -> { state.value = o as String }
			11 -> { state.value = o as Uri? }
			// Input over 1000 characters is dropped whole and the previous value stays, unlike the
			// take-based kinds, which truncate.
			12 -> { val s = o as String; if (s.length <= 1000) { PartnerSections.facilityOptions; state.value = s } }
			13 -> { val title = (o as String).take(80); PartnerSections.facilityOptions; state.value = title }
			14 -> { PartnerSections.facilityOptions; state.value = (o as String).take(500) }
			// For example, "ab-1 c!" becomes "AB-1C": it is uppercased, then everything except
			// letters, digits, '-' and '_' is removed.
			15 -> { PartnerSections.facilityOptions; val upper = (o as String).uppercase(); val code = upper.filter { it.isLetterOrDigit() || it == '-' || it == '_' }; state.value = code.take(30) }
			16 -> { PartnerSections.facilityOptions; state.value = (o as String).take(10) }
			17 -> { PartnerSections.facilityOptions; state.value = (o as String).take(10) }
			18 -> { PartnerSections.facilityOptions; state.value = o as Boolean }
			19 -> { PartnerSections.facilityOptions; state.value = o as File }
			20 -> { val s = o as String; if (s.length <= 1000) { PartnerSections.facilityOptions; state.value = s } }
			// Same all-or-nothing rule with a 120-character limit.
			21 -> { val s = o as String; if (s.length <= 120) { PartnerSections.facilityOptions; state.value = s } }
			22 -> { PartnerSections.facilityOptions; state.value = o as Boolean }
			23 -> { PartnerSections.facilityOptions; state.value = (o as String).take(5) }
			24 -> { PartnerSections.facilityOptions; state.value = (o as String).take(5) }
			25 -> { PartnerSections.facilityOptions; val digits = (o as String).filter { it.isDigit() }; state.value = digits.take(4) }
			// Keeps digits, '+' and spaces; for example, "+49 (30) 123" becomes "+49 30 123",
			// capped at 16.
			26 -> { PartnerSections.facilityOptions; val phone = (o as String).filter { it.isDigit() || it == '+' || it == ' ' }; state.value = phone.take(16) }
			// Only surrounding whitespace is removed, and the length is not capped.
			27 -> { val video = o as String; val trimmed = video.trim().toString(); PartnerSections.facilityOptions; state.value = trimmed }
			28 -> { PartnerSections.facilityOptions; state.value = (o as String).take(60) }
			else -> { PartnerSections.facilityOptions; state.value = (o as String).take(5) }
		}
	}
}

/** The setter under the name the crop box gives it; kind 0 stores the crop rect. */
typealias OffsetUpdateLambda = StateSetter
