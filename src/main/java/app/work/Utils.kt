package app.work

import M3.y_2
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
import app.nav2.NavCallbackAction
import app.result.Payload
import com.google.android.gms.common.internal.G_2
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.Field
import java.util.Collections

abstract class Utils {

    abstract fun onFailure(error: Throwable)

    abstract fun onResult(value: Payload)

    companion object {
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
                // The first read looks up the field by reflection and caches it, so later reads
                // skip the lookup. getDeclaredField throws NoSuchFieldException if Location has no
                // field of this name. Setting isAccessible lets the value be read past Java access
                // checks.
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
                // A static constant, so getInt(null) reads it without a Location instance. The
                // value is cached after the first read.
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

        @JvmStatic
        fun rangeEquals(
            other: Array<Any?>,
            otherOffset: Int,
            rangeSize: Int,
            list: List<*>
        ): Boolean {
            // Lengths must match first. Every index up to otherOffset + rangeSize - 1 must lie
            // inside other, or the read throws.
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
            otherVal: p3.i_2<*>
        ): String {
            // Presizes for about three characters per element plus the brackets. For example,
            // rangeSize 4 gives capacity 14.
            val sb = StringBuilder(rangeSize * 3 + 2)
            sb.append("[")
            var i = 0
            while (i < rangeSize) {
                if (i > 0) {
                    sb.append(", ")
                }
                val element = array[otherOffset + i]
                // An element that is the collection itself is printed as a placeholder, so its
                // toString is not called again from inside itself.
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
                // pMessage may be null, giving an exception with no message.
                throw NullPointerException(pMessage)
            }
        }

        @JvmStatic
        fun createVersionComponent(name: String, version: String): s2.b_2 {
            val libraryVersion = c3.a_2(name, version)
            val builder = s2.b_2.a(c3.a_2::class.java)
            builder.e = 1
            builder.f = a3.p(libraryVersion, 10)
            return builder.b()
        }

        @JvmStatic
        fun toFailure(exception: Throwable): o3.m_2 {
            return o3.m_2(exception)
        }

        @JvmStatic
        fun parcelFromBytes(data: ByteArray, creator: Parcelable.Creator<*>): P1.b_2 {
            G_2.h(creator)
            val parcel = Parcel.obtain()
            // unmarshall leaves the read position at the end of the data, so it must be reset
            // before createFromParcel reads.
            parcel.unmarshall(data, 0, data.size)
            parcel.setDataPosition(0)
            val result = creator.createFromParcel(parcel) as P1.b_2
            parcel.recycle()
            return result
        }

        @JvmStatic
        fun enumEntries(entries: Array<Enum<*>>): v3.b_2 {
            return v3.b_2(entries)
        }

        @JvmStatic
        fun registerContextComponent(name: String, extractor: e3.l_2): s2.b_2 {
            val builder = s2.b_2.a(c3.a_2::class.java)
            builder.e = 1
            builder.a(s2.h_2.a(Context::class.java))
            builder.f = A1.g_2(4, name, extractor)
            return builder.b()
        }

        @JvmStatic
        fun getMessagingPreferences(pContext: Context): SharedPreferences {
            // applicationContext can be null; in that case the given context opens the
            // preferences. Mode 0 is MODE_PRIVATE.
            val result = pContext.applicationContext ?: pContext
            return result.getSharedPreferences("com.google.firebase.messaging", 0)
        }

        @JvmStatic
        fun mimeTypeOf(pSource: g.c_2): String? {
            // Any other subtype of g.c_2 throws y_2 instead of returning a type.
            return if (pSource is g.b_2) ("image/*") else if (pSource is g.a_2) (null) else throw y_2()
        }

        @JvmStatic
        fun buildIterator(block: B3.e_2): J3.k_2 {
            val iterator = J3.k_2()
            iterator.c = t0.r_2.j(block, iterator, iterator)
            return iterator
        }

        @JvmStatic
        fun parseJsonElement(reader: l3.a_2): i3.b_2 {
            // This stays true only until the first peek succeeds. An EOF after that point means a
            // truncated document, not an empty one.
            var isEmpty = true
            try {
                reader.e0()
                isEmpty = false
                return k3.f_2.a.read_2(reader)
            } catch (e: EOFException) {
                // An empty document reads as a null element
                if (!isEmpty) {
                    throw i3.c_2(e)
                }
                return i3.d_2.a
            } catch (e: l3.d_2) {
                throw i3.c_2(e)
            } catch (e: IOException) {
                throw i3.c_2(e)
            } catch (e: NumberFormatException) {
                throw i3.c_2(e)
            }
        }

        @JvmStatic
        fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            // fromIndex is inclusive and toIndex exclusive. When fromIndex >= toIndex, nothing is
            // cleared.
            for (i in fromIndex until toIndex) {
                array[i] = null
            }
        }

        @JvmStatic
        fun throwIfFailure(pValue: Any?) {
            // Rethrows the throwable kept by toFailure. Any other value passes through without
            // effect.
            if (pValue is o3.m_2) {
                throw pValue.a
            }
        }

        @JvmStatic
        fun <T> toImmutableList(pList: ArrayList<T>): List<T> {
            val list: List<T>
            val size = pList.size
            if (size == 0) {
                list = emptyList()
                return list
            }
            if (size == 1) {
                list = Collections.singletonList(pList.first())
                return list
            }
            // The copy keeps later changes to pList from showing through the returned list.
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
                val entry = pMap.entries.first()
                map = Collections.singletonMap(entry.key, entry.value)
                return map
            }
            // LinkedHashMap keeps the source's iteration order in the copy.
            map = Collections.unmodifiableMap(LinkedHashMap(pMap))
            return map
        }

    }
}
