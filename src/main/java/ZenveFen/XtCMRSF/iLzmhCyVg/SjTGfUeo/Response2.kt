package ZenveFen.XtCMRSF.iLzmhCyVg.SjTGfUeo

/**
 * The withdraw interactors' answer: the message the withdraw page branches on, the part of the
 * page it concerns, and how the message is shown.
 */
data class Response2(
    val message: String?,
    val uiComponentType: UiComponentType,
    val messageType: MessageType,
)

/** The part of the withdraw page a Response2 concerns. */
sealed class UiComponentType {

    class ViewComponent(val viewId: Int) : UiComponentType()

    class WithdrawButton : UiComponentType()

    class Blank : UiComponentType()

    class Unset : UiComponentType()
}
