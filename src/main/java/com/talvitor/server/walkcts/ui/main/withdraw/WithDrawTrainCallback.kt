package com.talvitor.server.walkcts.ui.main.withdraw

import com.belvabex.weight.dialog.TrainWithdrawDialog

class WithDrawTrainCallback internal constructor(private val train: WithDrawActivityTrain) : TrainWithdrawDialog.RequestParams {

        override fun onClose() {
        }

        override fun onCancel() {
        }

        override fun onConfirm() {
            // Confirming opens the finish dialog with empty text. Close and cancel are ignored.
            train.invokeShowWithdrawFinishDialog("")
        }
    }
