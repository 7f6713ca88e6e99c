/*
 * Carries a result as optional data, an optional state message and a loading flag. The companion
 * factories build each state, and each leaves the fields it does not set at their defaults.
 */
package ZenveFen.XtCMRSF.iLzmhCyVg.SjTGfUeo

data class DataState<T>(
    val stateMessage: StateMessage? = null,
    val data: T? = null,
    val isLoading: Boolean = false
){
    companion object{
        /**
         * Loading carries neither data nor message.
         */
        fun <T> loading(): DataState<T> = DataState(isLoading = true)

        fun <T> error(
            response: Response
        ): DataState<T> {
            // Errors wrap the response in a StateMessage, leave data null and leave loading false.
            return DataState(
                stateMessage = StateMessage(
                    response
                )
            )
        }

        /** The interactors' answer: the response when given, else the data. */
        fun <T> data(data: T? = null, response: T? = null): DataState<T> =
            DataState(data = response ?: data)

        fun <T> success(
            message: Response?,
            data: T? = null,
        ): DataState<T>{
            // A null message yields no StateMessage, so success may carry data alone.
            return DataState(
                stateMessage = if (message != null) StateMessage(message) else null,
                data = data
            )
        }
    }
}
