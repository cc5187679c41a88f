/*
 * Lays out the photos block of a lazy list item: a bold heading over a row holding a wide cover
 * card and a narrower poster card. Each card shows the thumbnail when it is set, else the full
 * image, passed through PartnerSections.toAbsoluteUrl. Picking goes through ImagePickAction with
 * kind 0 or 1. Removal is offered only when that full image exists. The top-level PhotoCard adapts
 * these callbacks, typed as returning Any?, to the lambdas PartnerSections.PhotoCard takes.
 */
package app.library.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.teltara.partnerapp.core.network.model.PageLibrary

/** Cover + poster photo cards. */
class PhotosSection(
    private val page: PageLibrary,
    private val busy: Boolean,
    private val callbacks: PickerCallback,
    private val viewModel: PostViewModel
) {

    @Composable
    operator fun invoke(`$this$item`: LazyItemScope) {
        Column {
            Text("Photos", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            // Bottom alignment lines up the cards' lower edges, since their heights differ by
            // width and aspect ratio.
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Bottom) {
                // The 2 to 1 weights split the width left after the 12dp gap. For example, a 312dp
                // row gives a 200dp cover, which is 112.5dp tall at 16:9. The same row gives a
                // 100dp poster, about 133dp tall at 3:4. Both cards show the same busy flag as
                // uploading.
                PhotoCard(
                    title = "Cover (16:9)",
                    imageUrl = PartnerSections.toAbsoluteUrl(page.coverThumb ?: page.coverImage),
                    aspectRatio = 16f / 9f,
                    modifier = Modifier.weight(2f),
                    uploading = busy,
                    onPick = ImagePickAction(callbacks, viewModel, 0),
                    onRemove = if (page.coverImage != null) PhotoRemoveAction(viewModel, 0) else null
                )
                // The poster uses kind 1 for both picking and removing, matching the branches in
                // ImagePickAction and PhotoRemoveAction.
                PhotoCard(
                    title = "Poster (3:4)",
                    imageUrl = PartnerSections.toAbsoluteUrl(page.posterThumb ?: page.posterImage),
                    aspectRatio = 3f / 4f,
                    modifier = Modifier.weight(1f),
                    uploading = busy,
                    onPick = ImagePickAction(callbacks, viewModel, 1),
                    onRemove = if (page.posterImage != null) PhotoRemoveAction(viewModel, 1) else null
                )
            }
        }
        }
    }

/** PartnerSections.PhotoCard under the names the photos section gives its arguments. */
@Composable
fun PhotoCard(
    title: String,
    imageUrl: String?,
    aspectRatio: Float,
    modifier: Modifier,
    uploading: Boolean,
    onPick: () -> Any?,
    onRemove: (() -> Any?)?,
) = PartnerSections.PhotoCard(title, imageUrl, aspectRatio, modifier, uploading, { onPick() }, onRemove?.let { remove -> { remove() } })
