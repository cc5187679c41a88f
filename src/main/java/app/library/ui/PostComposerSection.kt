/*
 * Builds the card for writing a post inside a lazy list item. When blocked, it shows only the
 * heading and the admin's notice. Otherwise it shows today's quota, a caption field, a preview of
 * the picked photo, pick and clear buttons, and a send button. Caption and photo live in
 * MutableState objects the caller owns, so the picker, the view model and this card all read and
 * write the same values, and each write recomposes the card. Sending hands both states to
 * viewModel.sendToModeration. The busy flag and the remaining quota gate the buttons.
 */
package app.library.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.imagecrop.StateSetter
import app.theme.AppTheme
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.teltara.partnerapp.core.network.model.PostQuota
import java.io.File

/** Post compose box; shows the block notice instead when posting is blocked. */
class PostComposerSection(
    private val blocked: Boolean,
    private val quota: PostQuota,
    private val caption: MutableState<String>,
    private val busy: Boolean,
    private val photoFile: MutableState<File?>,
    private val context: Context,
    private val photoSelector: PickerLauncher,
    private val viewModel: PostViewModel
) {

    @Composable
    operator fun invoke(`$this$item`: LazyItemScope) {
        // Background and border use the same 12dp rounded shape, so the outline follows the fill's
        // corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.cardBackground, RoundedCornerShape(12.dp))
                .border(1.dp, AppTheme.cardBorder, RoundedCornerShape(12.dp))
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text("Post likhein", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)

            // The notice ends with ": " and the reason when one is set, otherwise with a full
            // stop.
            if (blocked) {
                Text(
                    "Admin ne is library ki posts rok di hain" +
                        (if (quota.blockedReason != null) ": ${quota.blockedReason}" else "."),
                    color = AppTheme.alertText,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier
                        .background(AppTheme.alertBackground, RoundedCornerShape(6.dp))
                        .padding(8.dp)
                )
            } else {
                // The quota fields are shown as given, e.g. used 2, limit 5 and remaining 3 read
                // "Aaj 2/5 post · 3 baaki".
                Text(
                    "Aaj ${quota.used}/${quota.limit} post · ${quota.remaining} baaki",
                    color = AppTheme.accentText,
                    style = MaterialTheme.typography.labelMedium,
                    modifier = Modifier
                        .background(AppTheme.chipBackground, RoundedCornerShape(6.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                )

                // Edits go through StateSetter with the caption state. The supporting counter
                // reads caption.value directly, so it tracks whatever that state holds.
                OutlinedTextField(
                    value = caption.value,
                    onValueChange = StateSetter(20, caption),
                    modifier = Modifier.fillMaxWidth(),
                    label = { CaptionFieldLabel() },
                    supportingText = { CaptionSupportingText(caption) },
                    minLines = 3
                )
                // Copying the state's value into a local lets the null check smart-cast it, which
                // a MutableState property does not allow.
                val pf = photoFile.value
                if (pf != null) {
                    // The preview is cropped to fill a full-width 4:3 frame, whatever the photo's
                    // own shape.
                    AsyncImage(
                        model = ImageRequest.Builder(context).data(pf).build(),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(4f / 3f)
                            .clip(RoundedCornerShape(8.dp))
                    )
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    // The picker receives the photo state itself, so a picked file lands there and
                    // shows up in the preview. Picking is disabled while busy.
                    OutlinedButton(
                        onClick = { photoSelector.pick(photoFile) },
                        enabled = !busy
                    ) {
                        // ChipLabelContent is a RowScope extension, so it must be called inside
                        // the button's row content.
                        ChipLabelContent(photoFile)
                    }
                    // Clearing sets the state to null, which on the next recomposition removes
                    // both the preview and this button.
                    if (photoFile.value != null) {
                        TextButton(onClick = { photoFile.value = null }) {
                            ClearPhotoButtonLabel()
                        }
                    }
                }
                // Sending needs not busy, a caption that is not blank, and at least one post left.
                // A whitespace-only caption counts as blank, and remaining 0 disables the button
                // even with text.
                Button(
                    onClick = { viewModel.sendToModeration(caption, photoFile) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !busy && !caption.value.isBlank() && quota.remaining > 0,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.buttonBackground,
                        contentColor = AppTheme.accentText
                    )
                ) {
                    // The label comes from SlotContent and switches to the limit message once no
                    // posts remain.
                    SlotContent(quota)
                }
            }
        }
    }
}

@Composable
private fun CaptionFieldLabel() = Text("Kya naya hai?")

// The caption's length against its 1000-character limit
@Composable
private fun CaptionSupportingText(caption: MutableState<String>) = Text("${caption.value.length}/1000")

/**
 * Label of the clear button, which is shown only while a photo is picked.
 */
@Composable
private fun ClearPhotoButtonLabel() = Text("Photo hatayein")

// The pick button's label: "Photo jodein", or "Photo badlein" once one is picked
@Composable
private fun RowScope.ChipLabelContent(photoFile: MutableState<File?>) = app.config.ChipLabelContent(1, photoFile)(this)

// The send button's label, by the quota left today
@Composable
private fun SlotContent(quota: PostQuota) = Text(if (quota.remaining > 0) "Post karein" else "Aaj ki limit poori \u2014 kal likhein")
