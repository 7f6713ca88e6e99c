/*
 * Holds one shared integer limit as a compile-time constant.
 */
package ZenveFen.XtCMRSF.iLzmhCyVg.Kzn.ajdaEiHpBEZ

object Limits {

    const val LIMIT = 100000
}
