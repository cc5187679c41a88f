/*
 * Builds an editable form for a library page as one lazy-list item, with every field bound to a
 * MutableState that the caller owns and passes in. Text fields, the switch and the chips write
 * user edits straight back into those states through small reusable callback objects. The submit
 * button reads all the states only when it is pressed and hands them to
 * LibraryViewModel.submitPage together with the PageLibrary being edited. The back button only
 * calls onBack.
 */
package app.library.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.imagecrop.StateSetter
import app.theme.AppTheme
import com.teltara.partnerapp.core.network.model.PageLibrary

/**
 * Implements the lazy-item content function type, so an instance can be passed directly wherever a
 * LazyItemScope content lambda is expected. isSubmitting is a plain Boolean captured when the
 * instance is built, so the submit button's enabled state follows whatever value the caller had at
 * that point.
 */
class PageFormItem(
    private val title: MutableState<String>,
    private val count: MutableState<String>,
    private val phone: MutableState<String>,
    private val address: MutableState<String>,
    private val isSubmitting: Boolean,
    private val onBack: () -> Unit,
    private val is24x7: MutableState<Boolean>,
    private val openTime: MutableState<String>,
    private val closeTime: MutableState<String>,
    private val selectedFilter: MutableState<String>,
    private val selectedFacilities: MutableState<Set<String>>,
    private val actions: LibraryViewModel,
    private val page: PageLibrary,
) {
    /**
     * Captures the state holders themselves rather than their values, so a click sends the latest
     * edits even if this object was created before the user finished typing.
     */
    private class SubmitAction(
        private val actions: LibraryViewModel,
        private val page: PageLibrary,
        private val title: MutableState<String>,
        private val address: MutableState<String>,
        private val phone: MutableState<String>,
        private val is24x7: MutableState<Boolean>,
        private val count: MutableState<String>,
        private val selectedFilter: MutableState<String>,
        private val openTime: MutableState<String>,
        private val closeTime: MutableState<String>,
        private val selectedFacilities: MutableState<Set<String>>,
    ) : Function0<Unit> {
    override fun invoke() {
        // The address state holds the video URL. SaveProfileAction, behind submitPage, builds the
        // request: open and close times go as null when the 24x7 switch is on.
        actions.submitPage(
            page = page,
            title = title.value,
            address = address.value,
            phone = phone.value,
            is24x7 = is24x7.value,
            count = count.value,
            audienceKind = selectedFilter.value,
            openTime = openTime.value,
            closeTime = closeTime.value,
            selectedFacilities = selectedFacilities.value.toList(),
        )
    }
    }

/**
 * Clicking a chip stores its key in the shared audience state. Because the chips compare against
 * that state, this selects only the clicked chip.
 */
private class FilterChipSelectAction(private val selectedFilter: MutableState<String>, private val key: String) :
        Function0<Unit> {
        override operator fun invoke() {
            selectedFilter.value = key
        }
    }

    /**
     * Works as a generic onValueChange or onCheckedChange callback that writes each new value into
     * the given state, which makes Compose recompose every reader of that state.
     */
    private class StateSetter<T>(private val state: MutableState<T>) : (T) -> Unit {
        override operator fun invoke(value: T) {
            state.value = value
        }
    }

    /**
     * The scope argument is not read. Modifier.weight is available below only because those calls
     * sit inside Row content.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Each setter is remembered with its state as the key, so recompositions reuse the
                // same callback instance until a different state object is passed in. The
                // supporting text shows the current character count, so "Reading Room" shows 12.
                OutlinedTextField(
                    value = title.value,
                    onValueChange = remember(title) { StateSetter(21, title) },
                    modifier = Modifier.fillMaxWidth(),
                    label = ButtonStyle.titleLabel,
                    supportingText = { Text("${title.value.length}/120") },
                    singleLine = true,
                )
                // The weighted label takes up all the width the switch does not use, which pushes
                // the switch to the row's end.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("24x7 khula", modifier = Modifier.weight(1f))
                    Switch(checked = is24x7.value, onCheckedChange = remember(is24x7) { StateSetter(is24x7) })
                }
                // The time fields are only hidden while the switch is on. Their states keep their
                // text, so switching off again shows the earlier values.
                if (!is24x7.value) {
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        OutlinedTextField(
                            value = openTime.value,
                            onValueChange = remember(openTime) { StateSetter(23, openTime) },
                            modifier = Modifier.weight(1f),
                            label = ButtonStyle.openTimeLabel,
                            placeholder = ButtonStyle.openTimePlaceholder,
                            singleLine = true,
                        )
                        OutlinedTextField(
                            value = closeTime.value,
                            onValueChange = remember(closeTime) { StateSetter(24, closeTime) },
                            modifier = Modifier.weight(1f),
                            label = ButtonStyle.closeTimeLabel,
                            placeholder = ButtonStyle.closeTimePlaceholder,
                            singleLine = true,
                        )
                    }
                }
                Text("Kiske liye", style = MaterialTheme.typography.labelLarge)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A chip is selected only when its key equals the stored value. If the stored
                    // value matches no key, every chip appears unselected.
                    PartnerSections.audienceOptions.forEach { (key, label) ->
                        FilterChip(
                            selected = selectedFilter.value == key,
                            onClick = remember(selectedFilter, key) { FilterChipSelectAction(selectedFilter, key) },
                            label = { Text(label) },
                            colors = PartnerSections.filterChipColors(),
                        )
                    }
                }
                // The number keyboard only changes the soft keyboard that is shown. The value
                // stays a String and is passed to submitPage unparsed.
                OutlinedTextField(
                    value = count.value,
                    onValueChange = remember(count) { StateSetter(25, count) },
                    modifier = Modifier.fillMaxWidth(),
                    label = ButtonStyle.countLabel,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                )
                // The phone keyboard type is only a hint to the input method; the setter keeps
                // digits, '+' and spaces.
                OutlinedTextField(
                    value = phone.value,
                    onValueChange = remember(phone) { StateSetter(26, phone) },
                    modifier = Modifier.fillMaxWidth(),
                    label = ButtonStyle.phoneLabel,
                    placeholder = ButtonStyle.phonePlaceholder,
                    supportingText = ButtonStyle.phoneSupportingText,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true,
                )
                OutlinedTextField(
                    value = address.value,
                    onValueChange = remember(address) { StateSetter(27, address) },
                    modifier = Modifier.fillMaxWidth(),
                    label = ButtonStyle.addressLabel,
                    placeholder = ButtonStyle.addressPlaceholder,
                    singleLine = true,
                )
                Text("Suvidhayein", style = MaterialTheme.typography.labelLarge)
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // ProfileChips toggles keys in the same facilities set that SaveProfileAction sends.
                    ProfileChips(selectedFacilities)
                }
                // A new SubmitAction is built on each composition. It still holds the same state
                // objects, so the values it submits do not depend on which instance handles the
                // click.
                Button(
                    onClick = SubmitAction(
                        actions = actions,
                        page = page,
                        title = title,
                        address = address,
                        phone = phone,
                        is24x7 = is24x7,
                        count = count,
                        selectedFilter = selectedFilter,
                        openTime = openTime,
                        closeTime = closeTime,
                        selectedFacilities = selectedFacilities,
                    ),
                    enabled = !isSubmitting,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppTheme.accent),
                    content = ButtonStyle.submitButtonContent,
                )
                HorizontalDivider(color = AppTheme.divider)
                // This note is static text. Nothing in this form changes which fields can be
                // edited.
                Text(
                    "Naam, pata aur description admin check ke baad badalte hain.",
                    color = AppTheme.mutedText,
                    style = MaterialTheme.typography.bodySmall,
                )
                // The back button has no enabled flag, so it stays usable while a submit is in
                // progress.
                OutlinedButton(
                    onClick = onBack,
                    modifier = Modifier.fillMaxWidth(),
                    content = ButtonStyle.backButtonContent,
                )
            }
    }
}
