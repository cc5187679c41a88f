/*
 * Coroutine body that copies a loaded Library into the form's text states: name, address, phone,
 * description, opening and closing time, and city. create rebuilds the effect with the same
 * captured states for each run, and invokeSuspend reads the library state once and writes the
 * fields without suspending. While the library state is null nothing is written. Every run
 * overwrites all fields except city with the library's values, so text typed into them is replaced
 * whenever the effect runs again.
 */
package app.libraries;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.teltara.partnerapp.core.network.model.Library;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/** Fills the form fields from the loaded library; the city is only set while still blank. */
public final class PopulateLibraryFieldsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<String> $city$delegate;
    public final MutableState<String> $closingTime$delegate;
    public final MutableState<String> $description$delegate;
    public final State<Library> $library;
    public final MutableState<String> $name;
    public final MutableState<String> $openingTime$delegate;
    public final MutableState<String> $phone$delegate;
    public final MutableState<String> $searchQuery$delegate;

    public PopulateLibraryFieldsEffect(State<Library> library, MutableState<String> name, MutableState<String> city, MutableState<String> searchQuery, MutableState<String> phone, MutableState<String> description, MutableState<String> openingTime, MutableState<String> closingTime, Continuation continuation) {
        super(2, continuation);
        this.$library = library;
        this.$name = name;
        this.$city$delegate = city;
        this.$searchQuery$delegate = searchQuery;
        this.$phone$delegate = phone;
        this.$description$delegate = description;
        this.$openingTime$delegate = openingTime;
        this.$closingTime$delegate = closingTime;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState<String> openingTime = this.$openingTime$delegate;
        MutableState<String> closingTime = this.$closingTime$delegate;
        return new PopulateLibraryFieldsEffect(this.$library, this.$name, this.$city$delegate, this.$searchQuery$delegate, this.$phone$delegate, this.$description$delegate, openingTime, closingTime, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PopulateLibraryFieldsEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only the library held at the moment the body runs is applied.
        Library value = this.$library.getValue();
        // A null library, for example before loading finishes, leaves every field as it is.
        if (value != null) {
            MutableState<String> nameState = this.$name;
            MutableState<String> cityState = this.$city$delegate;
            MutableState<String> searchQueryState = this.$searchQuery$delegate;
            MutableState<String> phoneState = this.$phone$delegate;
            MutableState<String> descriptionState = this.$description$delegate;
            MutableState<String> openingTimeState = this.$openingTime$delegate;
            MutableState<String> closingTimeState = this.$closingTime$delegate;
            // Name, city and address are copied as returned; only the four fields below get an
            // empty-string fallback for null.
            nameState.setValue(value.getName());
            // isBlank is true for empty and whitespace-only text, so a city of "  " is replaced by
            // the library's city, while a city such as "Lyon" already in the state is kept and the
            // library's city is ignored.
            if (StringsKt.isBlank(cityState.getValue())) {
                cityState.setValue(value.getCity());
            }
            // The address has no separate state here; it is written into the search query state.
            searchQueryState.setValue(value.getAddress());
            String phone = value.getPhone();
            // Null becomes "" because the states hold String text; for example, a library without
            // a phone clears the phone field instead of keeping a number left from before.
            if (phone == null) {
                phone = "";
            }
            phoneState.setValue(phone);
            String description = value.getDescription();
            if (description == null) {
                description = "";
            }
            descriptionState.setValue(description);
            String openingTime = value.getOpeningTime();
            if (openingTime == null) {
                openingTime = "";
            }
            openingTimeState.setValue(openingTime);
            String closingTime = value.getClosingTime();
            if (closingTime == null) {
                closingTime = "";
            }
            closingTimeState.setValue(closingTime);
        }
        return Unit.INSTANCE;
    }
}
