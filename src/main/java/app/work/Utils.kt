/*
 * Gathers static helpers on an abstract callback type whose subclasses receive either a Payload or
 * a Throwable. The companion reads private Location fields by reflection once and keeps them in
 * public cache fields. It builds the sign-in screen around an AuthViewModel taken from the current
 * ViewModelStoreOwner through obtainViewModel, and parses remote configuration JSON into AppConfig
 * with help from optNonEmptyString. The remaining helpers are thin wrappers over Gson, Parcel,
 * Firebase components, Result and collections. Apart from the four reflection caches the helpers
 * keep no shared state, so they need no call order.
 */
package app.work

import kotlin.NoWhenBranchMatchedException
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.auth.AuthViewModel
import app.auth.ShowSnackbarEffect
import app.auth.SignInScreen
import app.config.AppConfig
import app.config.JsonEntryMapper
import app.config.MaintenanceState
import app.config.UpdatePolicy
import app.nav2.NavCallbackAction
import app.result.Payload
import com.google.android.gms.common.internal.Preconditions
import org.json.JSONObject
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import app.config.LocalizedText
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.firebase.components.Component
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.MalformedJsonException
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.Field
import java.util.Collections

/**
 * Subclasses get results through onResult and errors through onFailure.
 */
abstract class Utils {

    abstract fun onFailure(error: Throwable)

    abstract fun onResult(value: Payload)

    companion object {
        // A null value in this and the three mask caches below means the lookup has not run yet;
        // the getters fill them on first access.
        @JvmField
        var cachedFieldsMaskField: Field? = null

        @JvmField
        var cachedSpeedAccuracyMask: Int? = null

        @JvmField
        var cachedBearingAccuracyMask: Int? = null

        @JvmField
        var cachedVerticalAccuracyMask: Int? = null

        @JvmStatic
        val fieldsMaskField: Field
            get() {
                // On the first call the private field is found and made accessible, then cached.
                // Later calls reuse the stored Field. getDeclaredField throws NoSuchFieldException
                // if the platform Location class has no such field.
                cachedFieldsMaskField ?: Location::class.java.getDeclaredField("mFieldsMask")
                    .apply { isAccessible = true }
                    .also {
                        cachedFieldsMaskField = it
                    }
                return cachedFieldsMaskField!!
            }

        @JvmStatic
        val bearingAccuracyMask: Int
            get() {
                // The constant is static, so getInt reads it with a null receiver. The same
                // lazy-cache pattern is used for the speed and vertical masks below.
                cachedBearingAccuracyMask ?: Location::class.java.getDeclaredField("HAS_BEARING_ACCURACY_MASK")
                    .apply { isAccessible = true }
                    .getInt(null)
                    .also {
                        cachedBearingAccuracyMask = it
                    }
                return cachedBearingAccuracyMask!!
            }

        @JvmStatic
        val speedAccuracyMask: Int
            get() {
                cachedSpeedAccuracyMask ?: Location::class.java.getDeclaredField("HAS_SPEED_ACCURACY_MASK")
                    .apply { isAccessible = true }
                    .getInt(null)
                    .also {
                        cachedSpeedAccuracyMask = it
                    }
                return cachedSpeedAccuracyMask!!
            }

        @JvmStatic
        val verticalAccuracyMask: Int
            get() {
                cachedVerticalAccuracyMask ?: Location::class.java.getDeclaredField("HAS_VERTICAL_ACCURACY_MASK")
                    .apply { isAccessible = true }
                    .getInt(null)
                    .also {
                        cachedVerticalAccuracyMask = it
                    }
                return cachedVerticalAccuracyMask!!
            }

        @Composable
        @JvmStatic
        fun MainScreen(
            action: () -> Unit,
            onOtpClick: () -> Unit,
            viewModel: AuthViewModel = run {
                // Without a ViewModelStoreOwner in composition this default fails at once, so
                // callers outside an owner must pass viewModel explicitly.
                val owner = LocalViewModelStoreOwner.current
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // When the owner has no default factory, factory stays null and obtainViewModel
                // falls back to NewInstanceFactory.
                val factory = if (owner is HasDefaultViewModelProviderFactory) HiltViewModelFactory(LocalContext.current, owner.defaultViewModelProviderFactory) else null
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                obtainViewModel(AuthViewModel::class.java, owner, factory, extras) as AuthViewModel
            }
        ) {
            val uiState = viewModel.uiState.collectAsState()
            // remember keeps the snackbar host, both text values and the flag across
            // recompositions. They are created once per call site and are not reset when uiState
            // changes.
            val snackbarHostState = remember { SnackbarHostState() }
            val firstText = remember { mutableStateOf("") }
            val secondText = remember { mutableStateOf("") }
            val flag = remember { mutableStateOf(false) }
            val focusManager = LocalFocusManager.current
            // Keyed on the current state value, so the effect is cancelled and restarted whenever
            // uiState emits a different value.
            LaunchedEffect(uiState.value) {
                ShowSnackbarEffect(action, snackbarHostState, viewModel, uiState)
            }
            Scaffold(
                snackbarHost = { SnackbarHost(snackbarHostState) }
            ) { padding ->
                SignInScreen(padding, onOtpClick, firstText, focusManager, uiState, secondText, flag, viewModel)
            }
        }

        @JvmStatic
        fun rangeEquals(
            other: Array<Any?>,
            otherOffset: Int,
            rangeSize: Int,
            list: List<*>
        ): Boolean {
            // Matches only when the window length equals the list size. For example, other [a, b,
            // c, d], offset 1, size 2 and list [b, c] gives true. A window reaching past the array
            // end throws ArrayIndexOutOfBoundsException.
            if (rangeSize == list.size) {
                var i = 0
                while (i < rangeSize) {
                    if (other[otherOffset + i] != list[i]) {
                        return false
                    }
                    i += 1
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun arrayToString(
            array: Array<Any?>,
            otherOffset: Int,
            rangeSize: Int,
            otherVal: AbstractMutableList<*>
        ): String {
            // The capacity is a rough guess of three characters per element plus the brackets; the
            // builder grows as needed.
            val sb = StringBuilder(rangeSize * 3 + 2)
            sb.append("[")
            var i = 0
            while (i < rangeSize) {
                if (i > 0) {
                    sb.append(", ")
                }
                val element = array[otherOffset + i]
                // An element that is the collection itself is written as a marker instead of
                // through its toString, so a self-containing list does not recurse.
                if (element === otherVal) {
                    sb.append("(this Collection)")
                } else {
                    sb.append(element)
                }
                i = i + 1
            }
            sb.append("]")
            return sb.toString()
        }

        @JvmStatic
        fun checkNotNull(pValue: Any?, pMessage: String?) {
            if (pValue == null) {
                // The message may be null, which yields an exception without a message.
                throw NullPointerException(pMessage)
            }
        }

        @JvmStatic
        fun createVersionComponent(name: String, version: String): Component<*> {
            return LibraryVersionComponent.create(name, version)
        }

        @JvmStatic
        @JvmName("toFailure")
        fun toFailure(exception: Throwable): Result<Any?> {
            return Result.failure(exception)
        }

        @JvmStatic
        fun parcelFromBytes(data: ByteArray, creator: Parcelable.Creator<*>): SafeParcelable {
            // unmarshall leaves the read position at the end of the data, so it is rewound to 0
            // before the creator reads. The result must be a SafeParcelable, or the cast throws
            // ClassCastException. recycle returns the Parcel to the pool after the object is
            // built.
            Preconditions.checkNotNull(creator)
            val parcel = Parcel.obtain()
            parcel.unmarshall(data, 0, data.size)
            parcel.setDataPosition(0)
            val result = creator.createFromParcel(parcel) as SafeParcelable
            parcel.recycle()
            return result
        }

        @JvmStatic
        fun enumEntries(entries: Array<Enum<*>>): List<Enum<*>> {
            // asList returns a list view backed by the given array, not a copy.
            return entries.asList()
        }

        @JvmStatic
        fun registerContextComponent(name: String, extractor: LibraryVersionComponent.VersionExtractor<Context>): Component<*> {
            return LibraryVersionComponent.fromContext(name, extractor)
        }

        @JvmStatic
        fun getMessagingPreferences(pContext: Context): SharedPreferences {
            // The application context is preferred, so the preferences are not tied to a
            // shorter-lived context. Mode 0 is Context.MODE_PRIVATE.
            val result = pContext.applicationContext ?: pContext
            return result.getSharedPreferences("com.google.firebase.messaging", 0)
        }

        @JvmStatic
        fun mimeTypeOf(pSource: PickVisualMedia.VisualMediaType): String? {
            return if (pSource is PickVisualMedia.ImageOnly) ("image/*") else if (pSource is PickVisualMedia.ImageAndVideo) (null) else throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun buildIterator(block: suspend SequenceScope<Any?>.() -> Unit): Iterator<Any?> {
            // The builder is lazy: block runs only as far as the caller advances the iterator.
            val iterator = iterator(block)
            return iterator
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun parseRemoteConfig(data: String): AppConfig {
            // JSONObject throws JSONException for text that is not a JSON object. Settings may be
            // nested under "config" or sit at the root, but "version" is always read from the
            // root.
            val root = JSONObject(data)
            val config = root.optJSONObject("config") ?: root
            val featureFlags = config.optJSONObject("flags")
            val textOverrides = config.optJSONObject("texts")
            val updatePolicy = config.optJSONObject("update")
            val maintenanceMessage = config.optJSONObject("maintenance")
            val revision = root.optInt("version", 0)
            // Keys for which JsonEntryMapper returns null are dropped. A missing "flags" object
            // gives an empty map, and the same holds for "texts" below.
            val featureFlags2 = featureFlags?.keys()?.asSequence()
                ?.mapNotNull(JsonEntryMapper(featureFlags, 0))
                ?.toMap() as Map<String, Boolean>? ?: emptyMap()
            val themeOverride = config.optJSONObject("theme")
            // Accent colour "#RRGGBB" becomes an opaque ARGB value
            val color = themeOverride?.optNonEmptyString("accent")
                ?.takeIf { Regex("^#[0-9a-fA-F]{6}$").matches(it) }
                ?.let { it.substring(1).toLong(16) or 0xff000000L }
            val textOverrides2 = textOverrides?.keys()?.asSequence()
                ?.mapNotNull(JsonEntryMapper(textOverrides, 1))
                ?.toMap() as Map<String, LocalizedText>? ?: emptyMap()
            val updatePolicy2 = if (updatePolicy != null) {
                // A missing or non-numeric version code reads as 0, and a blank or null URL or
                // message becomes null.
                val latestVersionCode = updatePolicy.optInt("latest_version_code", 0)
                val minVersionCode = updatePolicy.optInt("min_version_code", 0)
                val apkUrl = updatePolicy.optNonEmptyString("apk_url")
                val versionMessage = updatePolicy.optNonEmptyString("message")
                UpdatePolicy(latestVersionCode, minVersionCode, apkUrl, versionMessage)
            } else {
                // Without an "update" object the default UpdatePolicy is used. Likewise, without
                // "maintenance" the default MaintenanceState is used.
                UpdatePolicy()
            }
            val maintenanceState = if (maintenanceMessage != null) {
                // A missing or non-boolean "enabled" value counts as false.
                val enabled = maintenanceMessage.optBoolean("enabled", false)
                val message = maintenanceMessage.optNonEmptyString("message")
                MaintenanceState(message, enabled)
            } else {
                MaintenanceState()
            }
            val appConfig = AppConfig(
                revision,
                featureFlags2,
                color,
                textOverrides2,
                updatePolicy2,
                maintenanceState
            )
            return appConfig
        }

        @JvmStatic
        fun parseJsonElement(reader: JsonReader): JsonElement {
            var isEmpty = true
            try {
                // peek forces the first token to be read, so an EOFException before isEmpty is
                // cleared means the document had no content. An EOFException raised later, during
                // read, means the input was truncated and is reported as a syntax error.
                reader.peek()
                isEmpty = false
                return TypeAdapters.JSON_ELEMENT.read(reader)
            } catch (e: EOFException) {
                // An empty document reads as a null element
                if (!isEmpty) {
                    throw JsonSyntaxException(e)
                }
                return JsonNull.INSTANCE
            } catch (e: MalformedJsonException) {
                // Malformed input, other I/O failures and bad numbers are all rethrown as
                // JsonSyntaxException with the original as cause.
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonSyntaxException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        @JvmStatic
        fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            // Nulls indices from fromIndex inclusive to toIndex exclusive, so equal bounds change
            // nothing.
            for (i in fromIndex until toIndex) {
                array[i] = null
            }
        }

        @JvmStatic
        fun JSONObject.optNonEmptyString(key: String): String? {
            // isNull is true both for a missing key and for an explicit JSON null. optString turns
            // other value types into text, for example 5 into "5". Empty or whitespace-only
            // strings return null.
            if (isNull(key)) {
                return null
            }
            val value = optString(key, "")
            return if (!value.isBlank()) value else null
        }

        @JvmStatic
        @JvmName("throwIfFailure")
        fun throwIfFailure(pValue: Result<Any?>) {
            if (pValue.isFailure) {
                // A successful Result passes without effect. A failure rethrows its stored
                // exception unchanged.
                throw pValue.exceptionOrNull()!!
            }
        }

        @JvmStatic
        fun <T> toImmutableList(pList: ArrayList<T>): List<T> {
            val list: List<T>
            val size = pList.size
            // Empty and single-element inputs get the compact JDK forms.
            if (size == 0) {
                list = emptyList()
                return list
            }
            if (size == 1) {
                list = Collections.singletonList(pList.first())
                return list
            }
            // Larger lists are copied before wrapping, so later changes to pList do not show in
            // the result.
            list = Collections.unmodifiableList(ArrayList(pList))
            return list
        }

        @JvmStatic
        fun <K, V> toImmutableMap(pMap: Map<K, V>): Map<K, V> {
            val map: Map<K, V>
            val size = pMap.size
            if (size == 0) {
                map = emptyMap()
                return map
            }
            if (size == 1) {
                // The one entry's key and value are captured now. The singleton map is not backed
                // by pMap.
                val entry = pMap.entries.first()
                map = Collections.singletonMap(entry.key, entry.value)
                return map
            }
            // LinkedHashMap keeps the iteration order of pMap, and the copy separates the result
            // from later changes to it.
            map = Collections.unmodifiableMap(LinkedHashMap(pMap))
            return map
        }

        @Composable
        @JvmStatic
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
                // In this branch the given extras are ignored. In every branch, provider.get
                // returns the instance already stored under the class key, or else creates and
                // stores one.
                ViewModelProvider(owner.viewModelStore, ViewModelProvider.NewInstanceFactory(), CreationExtras.Empty)
            }
            @Suppress("UNCHECKED_CAST")
            return provider.get(modelKClass as kotlin.reflect.KClass<ViewModel>)
        }
    }
}
