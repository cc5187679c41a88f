/*
 * Renders an account profile screen backed by AccountViewModel: it shows the user's email, edits
 * name and business name, changes the password, logs out, and opens a verification dialog whose
 * confirmation is routed to the view model's deleteAccount. ProfileContent collects the view
 * model's user, message and isLoading flows. The user seeds the editable fields, isLoading
 * disables actions, and each message is shown once in a snackbar and then cleared.
 * showDeleteAccountDialog keeps its own password, code and mode state and reports back only
 * through the lambdas ProfileContent passes in. The dialog is composed only while showVerifyPhone
 * is true, so its remembered input starts fresh each time it is reopened.
 */
package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.teltara.partnerapp.core.network.model.User
import kotlinx.coroutines.launch

/**
 * Collects either a password or a six-character code, depending on which methods the user has,
 * then hands both strings to pickerCallback. The string not in use carries whatever it last held,
 * or empty if nothing was typed. itemLambda is wired to "Send code", and onDismiss to Cancel and
 * outside taps. While suppressDismiss is true, Confirm, Cancel and outside taps have no effect.
 */
@Composable
fun showDeleteAccountDialog(
    user: User?,
    suppressDismiss: Boolean,
    itemLambda: () -> Unit,
    pickerCallback: (String, String) -> Unit,
    onDismiss: () -> Unit
) {
    // A null user counts as having no password; only an explicit true enables the password path.
    val hasPassword = user?.hasPassword == true
    // A phone counts as verified only with a non-null phoneVerifiedAt and a non-blank phone. A set
    // phoneVerifiedAt with a blank phone still falls to the unverified case.
    val phoneVerified = user?.phoneVerifiedAt != null && !user.phone.isNullOrBlank()

    // Starts in code mode only when the user has no password but a verified phone.
    val codeMode = remember { mutableStateOf(!hasPassword && phoneVerified) }
    // These values live only while the dialog is in composition.
    val password = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }

    // A null user never confirms. A user with neither a password nor a verified phone can confirm
    // with no input, since no field is shown for them. Otherwise, code mode needs exactly six
    // characters ("12345" stays disabled, "123456" enables), and password mode needs any non-empty
    // password.
    val canConfirm = user != null && (
        (!hasPassword && !phoneVerified) ||
            (if (codeMode.value) code.value.length == 6 else password.value.length > 0)
        )

    AlertDialog(
        // Dismiss is ignored while suppressDismiss is true.
        onDismissRequest = { if (!suppressDismiss) onDismiss() },
        confirmButton = {
            TextButton(
                onClick = { pickerCallback(password.value, code.value) },
                enabled = !suppressDismiss && canConfirm
            ) {
                Text("Confirm")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !suppressDismiss) {
                Text("Cancel")
            }
        },
        title = ComposableSingletons.dialogTitle,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Code mode takes precedence. Otherwise the password field appears only for users
                // with a password, so a user with neither method sees only an empty column.
                if (codeMode.value) {
                    OutlinedTextField(
                        value = code.value,
                        onValueChange = { code.value = it },
                        label = { Text("Code") },
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                    // Requesting a code is left to the caller (viewModel.sendCode in
                    // ProfileContent); the dialog changes none of its own state in response.
                    TextButton(onClick = itemLambda) { Text("Send code") }
                } else if (hasPassword) {
                    OutlinedTextField(
                        value = password.value,
                        onValueChange = { password.value = it },
                        label = { Text("Password") },
                        singleLine = true,
                        visualTransformation = PasswordVisualTransformation(),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                // The toggle appears only when both methods are available. Switching modes keeps
                // whatever was typed in the other field.
                if (hasPassword && phoneVerified) {
                    TextButton(onClick = { codeMode.value = !codeMode.value }) {
                        Text(if (codeMode.value) "Use password" else "Use code")
                    }
                }
            }
        }
    )
}

/**
 * Hosts the whole profile screen. navAction is called after logout and from the deleteAccount
 * callback, so it is expected to leave this screen. The view model comes from hiltViewModel()
 * unless the caller passes one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileContent(
    navAction: () -> Unit,
    modifier: Modifier,
    viewModel: AccountViewModel = hiltViewModel()
) {
    // Each flow is read as Compose state, so every emission recomposes the screen. isLoading gates
    // the save, change-password and dialog buttons together.
    val user = viewModel.user.collectAsState()
    val message = viewModel.message.collectAsState()
    val isLoading = viewModel.isLoading.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // Keyed on the user value: when the view model emits a different user, these fields are
    // re-seeded from it and any unsaved edits are dropped. A null user or null field yields an
    // empty string.
    val name = remember(user.value) { mutableStateOf(user.value?.name ?: "") }
    val bname = remember(user.value) { mutableStateOf(user.value?.businessName ?: "") }

    // ── Change-password form fields ──
    val currentPassword = remember { mutableStateOf("") }
    // These fields are not keyed on the user, so they keep their text across user updates and are
    // not cleared by this screen after changePassword.
    val newPassword = remember { mutableStateOf("") }
    val confirmNew = remember { mutableStateOf("") }
    val showCurrentPw = remember { mutableStateOf(false) }

    val showVerifyPhone = remember { mutableStateOf(false) }

    // Restarts whenever the message changes. The snackbar is launched in the remembered scope
    // because showSnackbar suspends until the snackbar is dismissed. Launching it there lets
    // clearMessage run immediately, and the snackbar is not cancelled when this effect restarts.
    LaunchedEffect(message.value) {
        message.value?.let {
            scope.launch { snackbarHostState.showSnackbar(it) }
            viewModel.clearMessage()
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = ComposableSingletons.topBarTitle,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                titleContentColor = MaterialTheme.colorScheme.onPrimary
            )
        )

        // weight(1f) gives the scrollable form all the height left below the top bar, keeping the
        // snackbar host after it in the outer column.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text("Profile", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)

            // The email line appears only once a user is loaded, with an em dash when the email is
            // null.
            user.value?.let {
                Text(
                    "Email: " + (it.email ?: "\u2014"),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            OutlinedTextField(
                value = name.value,
                onValueChange = { name.value = it },
                label = ComposableSingletons.nameLabel,
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )

            OutlinedTextField(
                value = bname.value,
                onValueChange = { bname.value = it },
                label = ComposableSingletons.businessNameLabel,
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )

            // Sends the current text as is; no blank check is done here.
            Button(
                onClick = {
                    viewModel.save(name.value, bname.value)
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading.value
            ) {
                Text(if (isLoading.value) "Saving\u2026" else "Save")
            }

            Spacer(modifier = Modifier.height(8.dp))
            HorizontalDivider()
            Spacer(modifier = Modifier.height(8.dp))

            Text("Change Password", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)

            // Show/Hide affects only this field; the new and confirm fields are always masked.
            OutlinedTextField(
                value = currentPassword.value,
                onValueChange = { currentPassword.value = it },
                label = ComposableSingletons.currentPasswordLabel,
                trailingIcon = {
                    TextButton(onClick = { showCurrentPw.value = !showCurrentPw.value }) {
                        Text(if (showCurrentPw.value) "Hide" else "Show")
                    }
                },
                singleLine = true,
                visualTransformation = if (showCurrentPw.value) VisualTransformation.None else PasswordVisualTransformation(),
                modifier = Modifier.fillMaxWidth()
            )

            OutlinedTextField(
                value = newPassword.value,
                onValueChange = { newPassword.value = it },
                label = ComposableSingletons.newPasswordLabel,
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                modifier = Modifier.fillMaxWidth()
            )

            // The mismatch hint and error state wait until the confirm field has non-blank text,
            // so an empty confirm field is not flagged while the new password is being typed.
            OutlinedTextField(
                value = confirmNew.value,
                onValueChange = { confirmNew.value = it },
                label = ComposableSingletons.confirmPasswordLabel,
                supportingText = {
                    if (confirmNew.value.isNotBlank() && confirmNew.value != newPassword.value) {
                        Text("Passwords do not match")
                    }
                },
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                isError = confirmNew.value.isNotBlank() && confirmNew.value != newPassword.value,
                modifier = Modifier.fillMaxWidth()
            )

            // All four conditions must hold: not loading, a non-blank current password, a new
            // password of at least six characters, and an exact match with the confirmation. For
            // example, "abc12" stays disabled, while "abc123" in both fields enables the button.
            Button(
                onClick = {
                    viewModel.changePassword(
                        currentPassword.value,
                        newPassword.value
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading.value &&
                        currentPassword.value.isNotBlank() &&
                        newPassword.value.length >= 6 &&
                        newPassword.value == confirmNew.value,
                content = ComposableSingletons.changePasswordButtonContent
            )

            Spacer(modifier = Modifier.height(16.dp))
            HorizontalDivider()
            Spacer(modifier = Modifier.height(8.dp))

            // navAction runs once the log-out job has cleared the session.
            OutlinedButton(
                onClick = {
                    viewModel.logout(navAction)
                },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = MaterialTheme.colorScheme.error
                ),
                content = ComposableSingletons.logOutButtonContent
            )

            Spacer(modifier = Modifier.height(8.dp))
            TextButton(
                onClick = { showVerifyPhone.value = true },
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletons.deleteAccountButtonContent
            )
        }

        if (showVerifyPhone.value) {
            // isLoading is passed as suppressDismiss, so the dialog cannot be closed or confirmed
            // again while a request is running.
            showDeleteAccountDialog(
                user = user.value,
                suppressDismiss = isLoading.value,
                itemLambda = { viewModel.sendCode() },
                pickerCallback = { password, code ->
                    viewModel.deleteAccount(password, code) {
                        // This trailing lambda is handed to deleteAccount, so the view model
                        // decides whether and when the dialog closes and the screen navigates.
                        showVerifyPhone.value = false
                        navAction()
                    }
                },
                onDismiss = { showVerifyPhone.value = false }
            )
        }
        // The host is the last child of the outer column, below the weighted form, so snackbars
        // appear at the bottom of the screen.
        SnackbarHost(hostState = snackbarHostState)
    }
}

/** The screen's entry points as its callers name them. */
object ProfileScreens {
    /** navAction leaves the screen after log-out or deletion; a null viewModel comes from Hilt. */
    @Composable
    fun ProfileContent(navAction: () -> Unit, modifier: Modifier, viewModel: AccountViewModel? = null) =
        app.account.ProfileContent(navAction, modifier, viewModel ?: hiltViewModel())

    @Composable
    fun showDeleteAccountDialog(
        user: User?,
        suppressDismiss: Boolean,
        itemLambda: () -> Unit,
        pickerCallback: (String, String) -> Unit,
        onDismiss: () -> Unit
    ) = app.account.showDeleteAccountDialog(user, suppressDismiss, itemLambda, pickerCallback, onDismiss)

    fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value
}
