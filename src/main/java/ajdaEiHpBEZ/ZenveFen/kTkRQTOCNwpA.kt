package ajdaEiHpBEZ.ZenveFen

import app.data.db.entity.StepRecord

/**
 * Picks the row that stands for a day among the rows stored under its date: the one with the most
 * steps, or null when there is none.
 */
object kTkRQTOCNwpA {
    @JvmStatic
    fun lYQWomNTiwI(records: List<StepRecord?>): StepRecord? =
        records.filterNotNull().maxByOrNull { it.step }
}

fun List<StepRecord?>.lYQWomNTiwI(): StepRecord? = kTkRQTOCNwpA.lYQWomNTiwI(this)
