/*
 * Lays out the email login form from state the caller holds. email, password and showPassword are
 * MutableStates written on each edit or toggle; uiState is only read. Login clears focus and hands
 * both fields to viewModel.login. The Google button hands its ID token to viewModel.googleSignIn,
 * and the phone link calls onOtpClick.
 */
package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.common.ItemLambda
import app.imagecrop.SignInButton

/** The email login form, with the phone and Google ways in below it. */
@Composable
fun SignInScreen(
    padding: PaddingValues,
    onOtpClick: () -> Unit,
    email: MutableState<String>,
    focusManager: FocusManager,
    uiState: State<AuthUiState>,
    password: MutableState<String>,
    showPassword: MutableState<Boolean>,
    viewModel: AuthViewModel,
) {
    // Loading is an object, so equality is enough here. Idle, Error and Success all leave the form
    // enabled.
    val loading = uiState.value == AuthUiState.Loading
    Column(
        Modifier.fillMaxSize().padding(padding).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, androidx.compose.ui.Alignment.CenterVertically),
    ) {
        OutlinedTextField(
            value = email.value, onValueChange = { email.value = it }, modifier = Modifier.fillMaxWidth(),
            label = { Text("Email") }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        )
        // The field shows dots unless showPassword is true. The trailing button flips that flag,
        // which also changes the icon AuthIconLambda picks.
        OutlinedTextField(
            value = password.value, onValueChange = { password.value = it }, modifier = Modifier.fillMaxWidth(),
            label = { Text("Password") }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            visualTransformation = if (showPassword.value) VisualTransformation.None else PasswordVisualTransformation(),
            trailingIcon = {
                IconButton(onClick = { showPassword.value = !showPassword.value }) {
                    // Invoked directly with the current composer, so the icon is composed inside
                    // this button.
                    AuthIconLambda(showPassword).invoke(currentComposer, 0)
                }
            },
        )
        // Disabled while loading, so a second login cannot start until the state leaves Loading.
        // Meanwhile the button shows a spinner instead of its label.
        Button(
            onClick = {
                focusManager.clearFocus()
                viewModel.login(email.value, password.value)
            },
            modifier = Modifier.fillMaxWidth(), enabled = !loading,
        ) {
            if (loading) CircularProgressIndicator() else Text("Login")
        }
        // The phone link has no enabled flag, so it stays usable even while a login is loading.
        TextButton(onClick = onOtpClick, modifier = Modifier.fillMaxWidth(), content = ButtonLabelLambda.phoneLoginLabel)
        // ItemLambda adapts the lambda to the one-string callback SignInButton expects. The button
        // is also disabled while loading.
        SignInButton(enabled = !loading, onIdTokenReady = ItemLambda { viewModel.googleSignIn(it) })
    }
}
