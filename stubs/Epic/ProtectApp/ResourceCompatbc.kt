// Stand-in for the app protector's hook that registered the native bodies of the `external`
// members (MainActivity, HomeFragment, NotifyViewModel). Those members have Kotlin bodies here,
// so the hook does nothing.
package Epic.ProtectApp

object ResourceCompatbc {
    @JvmStatic
    fun d() {
    }
}
