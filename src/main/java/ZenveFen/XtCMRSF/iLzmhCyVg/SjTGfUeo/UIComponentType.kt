package ZenveFen.XtCMRSF.iLzmhCyVg.SjTGfUeo

// for how to handle response on our UI
sealed class UIComponentType{

    /**
     * These are plain classes, not objects, so two separate instances never compare equal.
     */
    class None : UIComponentType()

    class Toast: UIComponentType()

    class View(
        val viewId: Int,
    ): UIComponentType()

    class Dialog: UIComponentType()
}
