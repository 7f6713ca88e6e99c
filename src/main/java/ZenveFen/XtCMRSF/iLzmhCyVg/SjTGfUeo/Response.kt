/*
 * Pairs optional message text with its display type and message type.
 */
package ZenveFen.XtCMRSF.iLzmhCyVg.SjTGfUeo

data class Response(
    val message: String?,
    val uiComponentType: UIComponentType,
    val messageType: MessageType,
)
