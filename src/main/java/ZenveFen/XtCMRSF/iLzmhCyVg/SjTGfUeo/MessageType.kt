package ZenveFen.XtCMRSF.iLzmhCyVg.SjTGfUeo

/**
 * How a Response's message reaches the user: as a toast, or in a dialog.
 */
sealed class MessageType {

    class Toast : MessageType()

    class Dialog : MessageType()
}
