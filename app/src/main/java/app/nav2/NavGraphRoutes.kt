package app.nav2

import C0.l_2
import M1.i_2
import a.a_2
import androidx.compose.runtime.internal.composableLambdaInstance
import app.nav.B_2
import app.nav.D_2
import app.nav.J_2
import app.nav.K_2

// Registers every route of the navigation graph.
class NavGraphRoutes(
    @JvmField val navController: D_2,
    @JvmField val showOtpLogin: Boolean,
    @JvmField val showLibraryReviews: Boolean,
) : (B_2) -> Any {

    /**
     * Routes here must match the strings navigated to elsewhere. For example, libraryId 7 with
     * "library/$libraryId/edit" gives "library/7/edit", which fills "library/{libraryId}/edit".
     */
    override fun invoke(builder: B_2): Any {
        m2.b_2.j(builder, "login", null,
            composableLambdaInstance(-150899792, true, NavComposableContent(navController, 4)), 126)

        // The OTP screen's flag is checked inside FlagNavContent, so the route is registered even
        // when showOtpLogin is false.
        m2.b_2.j(builder, "otp_login", null,
            composableLambdaInstance(-955446169, true, FlagNavContent(showOtpLogin, navController, 1)), 126)

        m2.b_2.j(builder, "dashboard", null,
            composableLambdaInstance(-1658042008, true, NavComposableContent(navController, 5)), 126)

        m2.b_2.j(builder, "libraries", null,
            composableLambdaInstance(1934329449, true, NavComposableContent(navController, 6)), 126)

        m2.b_2.j(builder, "students", null,
            composableLambdaInstance(1231733610, true, NavComposableContent(navController, 7)), 126)

        m2.b_2.j(builder, "settings", null,
            composableLambdaInstance(529137771, true, NavComposableContent(navController, 8)), 126)

        // Kind 9 opens the edit screen with a null id and reads no arguments.
        m2.b_2.j(builder, "library/create", null,
            composableLambdaInstance(-173458068, true, NavComposableContent(navController, 9)), 126)

        // Each library route gets one argument; its type falls back to the default type when unset.
        val argBuilder1 = l_2(10, 0.toByte())
        // Each route uses a fresh builder, so no argument list is shared between routes.
        argBuilder1.p()
        val type1 = (argBuilder1.b as i_2).b as J_2?
        val defaultType = K_2.d
        // The argument name must stay "libraryId", because NavComposableContent reads it with
        // getInt("libraryId").
        m2.b_2.j(builder, "library/{libraryId}", a_2.z(e0.e_2(e0.f_2(type1 ?: defaultType))),
            composableLambdaInstance(-876053907, true, NavComposableContent(navController, 10)), 124)

        val argBuilder2 = l_2(10, 0.toByte())
        argBuilder2.p()
        val type2 = (argBuilder2.b as i_2).b as J_2?
        m2.b_2.j(builder, "library/{libraryId}/profile", a_2.z(e0.e_2(e0.f_2(type2 ?: defaultType))),
            composableLambdaInstance(-1578649746, true, NavComposableContent(navController, 0)), 124)

        val argBuilder3 = l_2(10, 0.toByte())
        argBuilder3.p()
        val type3 = (argBuilder3.b as i_2).b as J_2?
        m2.b_2.j(builder, "library/{libraryId}/edit", a_2.z(e0.e_2(e0.f_2(type3 ?: defaultType))),
            composableLambdaInstance(2013721711, true, NavComposableContent(navController, 1)), 124)

        val argBuilder4 = l_2(10, 0.toByte())
        argBuilder4.p()
        val type4 = (argBuilder4.b as i_2).b as J_2?
        m2.b_2.j(builder, "library/{libraryId}/seats", a_2.z(e0.e_2(e0.f_2(type4 ?: defaultType))),
            composableLambdaInstance(1978250685, true, NavComposableContent(navController, 2)), 124)

        val argBuilder5 = l_2(10, 0.toByte())
        argBuilder5.p()
        val type5 = (argBuilder5.b as i_2).b as J_2?
        m2.b_2.j(builder, "library/{libraryId}/bookings", a_2.z(e0.e_2(e0.f_2(type5 ?: defaultType))),
            composableLambdaInstance(1275654846, true, NavComposableContent(navController, 3)), 124)

        val argBuilder6 = l_2(10, 0.toByte())
        argBuilder6.p()
        val type6 = (argBuilder6.b as i_2).b as J_2?
        val reviewArguments = a_2.z(e0.e_2(e0.f_2(type6 ?: defaultType)))
        // Reviews stays registered when showLibraryReviews is false. The flag is applied inside
        // FlagNavContent.
        m2.b_2.j(builder, "library/{libraryId}/reviews", reviewArguments,
            composableLambdaInstance(573059007, true, FlagNavContent(showLibraryReviews, navController, 0)), 124)

        val argBuilder7 = l_2(10, 0.toByte())
        argBuilder7.p()
        val type7 = (argBuilder7.b as i_2).b as J_2?
        m2.b_2.j(builder, "library/{libraryId}/students", a_2.z(e0.e_2(e0.f_2(type7 ?: defaultType))),
            NavComposableSingletons.libraryStudentsContent, 124)

        return Unit
    }
}
