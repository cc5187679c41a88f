package login

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.auth.AuthViewModel
import app.auth.ShowSnackbarEffect
import app.auth.SignInScreen

/** The `login` route: email and password, with the phone and Google ways in. */
@Composable
fun LoginScreen(
    onLoggedIn: () -> Unit,
    onOtpLogin: () -> Unit,
    viewModel: AuthViewModel = run {
        // The default ViewModel is scoped to the nearest LocalViewModelStoreOwner.
        // Composing with no owner fails here.
        val owner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = (owner as? NavBackStackEntry)?.let { HiltViewModelFactory(LocalContext.current, it) }
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        obtainViewModel(AuthViewModel::class.java, owner, factory, extras) as AuthViewModel
    }
) {
    val uiState = viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val firstText = remember { mutableStateOf("") }
    val secondText = remember { mutableStateOf("") }
    val flag = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // Keyed on the state value, so each new state cancels the running effect and starts a
    // fresh one.
    LaunchedEffect(uiState.value) {
        ShowSnackbarEffect(onLoggedIn, snackbarHostState, viewModel, uiState)
    }
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        SignInScreen(padding, onOtpLogin, firstText, focusManager, uiState, secondText, flag, viewModel)
    }
}

@Composable
fun obtainViewModel(
    modelClass: Class<*>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): ViewModel {
    val modelKClass = modelClass.kotlin
    // An explicit factory wins, then the owner's default factory, then NewInstanceFactory with
    // empty extras.
    val provider = if (factory != null) {
        ViewModelProvider(owner.viewModelStore, factory, extras)
    } else if (owner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
    } else {
        ViewModelProvider(owner.viewModelStore, ViewModelProvider.NewInstanceFactory(), CreationExtras.Empty)
    }
    // The store returns the instance already created for this class when there is one, so
    // repeated calls share a single ViewModel.
    @Suppress("UNCHECKED_CAST")
    return provider.get(modelKClass as kotlin.reflect.KClass<ViewModel>)
}
