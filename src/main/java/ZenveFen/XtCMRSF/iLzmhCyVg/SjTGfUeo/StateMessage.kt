/*
 * Wraps a single Response, as built by the DataState error and success factories.
 */
package ZenveFen.XtCMRSF.iLzmhCyVg.SjTGfUeo

data class StateMessage(
    val response: Response
)
