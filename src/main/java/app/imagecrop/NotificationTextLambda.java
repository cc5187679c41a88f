/*
 * Supplies two fixed text slots for the notification prompt: classId 0 renders the title string
 * and any other id renders the body string, both through ComposeJava.Text__4IGK_g. The static
 * titleContent and bodyContent are the only instances created here, and OnboardingSlotHolder wraps
 * them as slotG and slotH.
 */
package app.imagecrop;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import app.ui.ComposeJava;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class NotificationTextLambda implements Function2<Object, Object, Object> {
    public static final NotificationTextLambda bodyContent;
    public static final NotificationTextLambda titleContent;
    public final int classId;

    static {
        NotificationTextLambda notificationTextLambda = new NotificationTextLambda(0);
        titleContent = notificationTextLambda;
        bodyContent = new NotificationTextLambda(1);
    }

    public NotificationTextLambda(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Draws the text unless the masked flags equal 2 and the composer is skipping.
                // Flags 2 while skipping keep the last output; flags 3 give 3 & 11 = 3 and redraw.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
                    ComposeJava.Text__4IGK_g("Notifications chalu karein?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any classId other than 0 falls here, so an instance built with an unexpected id
            // shows the body text.
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    ComposeJava.Text__4IGK_g("Nayi booking, enquiry, fees aur library ke zaroori updates ki khabar aapko notification se milegi. Hum promotional spam nahi bhejte.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
