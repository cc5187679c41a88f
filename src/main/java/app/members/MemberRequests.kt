package app.members

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import com.teltara.partnerapp.core.network.model.Member

/** The library's pending membership requests (app.auth.OwnerLazyContent kind 5 lists them). */
sealed class MemberRequestsState

object MemberRequestsLoading : MemberRequestsState()

data class MemberRequestsFailed(val message: String) : MemberRequestsState()

data class MemberRequestsLoaded(val requests: List<Member>) : MemberRequestsState()

/** The library's join QR code, once made. */
@Composable
fun QrCodeCard(bitmap: Bitmap?) {
    Card(Modifier.fillMaxWidth()) {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
            if (bitmap == null) CircularProgressIndicator() else Image(bitmap.asImageBitmap(), "QR code", Modifier.size(200.dp))
        }
    }
}

@Composable
fun RequestsTitle() = Text("Member requests", style = MaterialTheme.typography.titleMedium)

@Composable
fun RequestsLoading() = Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }

@Composable
fun RequestsError(state: MemberRequestsFailed) = Text(state.message, color = MaterialTheme.colorScheme.error)

@Composable
fun RequestsCountHeader(state: MemberRequestsLoaded) = Text("${state.requests.size} pending", style = MaterialTheme.typography.bodySmall)

@Composable
fun NoRequests() = Text("No pending requests", color = MaterialTheme.colorScheme.onSurfaceVariant)

@Composable
fun RequestRow(request: Member) = Card(Modifier.fillMaxWidth()) {
    Column(Modifier.padding(12.dp)) {
        Text(request.studentName, style = MaterialTheme.typography.titleSmall)
        Text(request.phone, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
