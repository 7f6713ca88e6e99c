/*
 * Registers fixed ClockTask entries for three id series into a TaskMapBuilder's tasks, each keyed
 * by the same string passed as the task's id. The three extension functions only write entries and
 * read nothing, so the map holds whichever series were added. Ids follow series × 1000 + group ×
 * 100 + index. In every series, each group except the last starts with a four-argument entry whose
 * second argument is 0, followed by five-argument entries whose second argument is 1; the last
 * group has only five-argument entries.
 */
package com.belvabex.clock

import com.belvabex.clock.list.ClockTask

/**
 * Series 30 adds 8 entries across groups 0 to 2.
 */
fun ClockRepository.TaskMapBuilder.addTasksSeries30() {
    tasks["30001"] = ClockTask("30001", 0, 160, 0)
    tasks["30002"] = ClockTask("30002", 1, 60, 0, 1)
    tasks["30003"] = ClockTask("30003", 1, 180, 0, 3)
    tasks["30101"] = ClockTask("30101", 0, 40, 0)
    tasks["30102"] = ClockTask("30102", 1, 160, 0, 3)
    tasks["30103"] = ClockTask("30103", 1, 300, 0, 8)
    tasks["30201"] = ClockTask("30201", 1, 38, 0, 10)
    tasks["30202"] = ClockTask("30202", 1, 62, 0, 20)
}

/**
 * Series 70 adds 17 entries across groups 0 to 6; from group 3 on, each group has two entries.
 */
fun ClockRepository.TaskMapBuilder.addTasksSeries70() {
    tasks["70001"] = ClockTask("70001", 0, 200, 0)
    tasks["70002"] = ClockTask("70002", 1, 75, 0, 1)
    tasks["70003"] = ClockTask("70003", 1, 225, 0, 3)
    tasks["70101"] = ClockTask("70101", 0, 25, 0)
    tasks["70102"] = ClockTask("70102", 1, 100, 0, 2)
    tasks["70103"] = ClockTask("70103", 1, 155, 0, 5)
    tasks["70201"] = ClockTask("70201", 0, 25, 0)
    tasks["70202"] = ClockTask("70202", 1, 40, 0, 3)
    tasks["70203"] = ClockTask("70203", 1, 75, 0, 6)
    tasks["70301"] = ClockTask("70301", 0, 5, 0)
    tasks["70302"] = ClockTask("70302", 1, 15, 0, 8)
    tasks["70401"] = ClockTask("70401", 0, 5, 0)
    tasks["70402"] = ClockTask("70402", 1, 15, 0, 8)
    tasks["70501"] = ClockTask("70501", 0, 5, 0)
    tasks["70502"] = ClockTask("70502", 1, 15, 0, 8)
    tasks["70601"] = ClockTask("70601", 1, 5, 0, 10)
    tasks["70602"] = ClockTask("70602", 1, 15, 0, 20)
}

/**
 * Series 140 adds 31 entries across groups 0 to 13; groups 10 and up reach into the thousands
 * digit, so 141001 is group 10 of series 140, not a series 141.
 */
fun ClockRepository.TaskMapBuilder.addTasksSeries140() {
    tasks["140001"] = ClockTask("140001", 0, 160, 0)
    tasks["140002"] = ClockTask("140002", 1, 60, 0, 1)
    tasks["140003"] = ClockTask("140003", 1, 180, 0, 3)
    tasks["140101"] = ClockTask("140101", 0, 20, 0)
    tasks["140102"] = ClockTask("140102", 1, 80, 0, 2)
    tasks["140103"] = ClockTask("140103", 1, 155, 0, 5)
    tasks["140201"] = ClockTask("140201", 0, 15, 0)
    tasks["140202"] = ClockTask("140202", 1, 30, 0, 3)
    tasks["140203"] = ClockTask("140203", 1, 80, 0, 6)
    tasks["140301"] = ClockTask("140301", 0, 15, 0)
    tasks["140302"] = ClockTask("140302", 1, 50, 0, 8)
    tasks["140401"] = ClockTask("140401", 0, 15, 0)
    tasks["140402"] = ClockTask("140402", 1, 50, 0, 8)
    tasks["140501"] = ClockTask("140501", 0, 3, 0)
    tasks["140502"] = ClockTask("140502", 1, 7, 0, 8)
    tasks["140601"] = ClockTask("140601", 0, 3, 0)
    tasks["140602"] = ClockTask("140602", 1, 7, 0, 8)
    tasks["140701"] = ClockTask("140701", 0, 3, 0)
    tasks["140702"] = ClockTask("140702", 1, 7, 0, 8)
    tasks["140801"] = ClockTask("140801", 0, 3, 0)
    tasks["140802"] = ClockTask("140802", 1, 7, 0, 8)
    tasks["140901"] = ClockTask("140901", 0, 3, 0)
    tasks["140902"] = ClockTask("140902", 1, 7, 0, 8)
    tasks["141001"] = ClockTask("141001", 0, 3, 0)
    tasks["141002"] = ClockTask("141002", 1, 7, 0, 8)
    tasks["141101"] = ClockTask("141101", 0, 3, 0)
    tasks["141102"] = ClockTask("141102", 1, 7, 0, 8)
    tasks["141201"] = ClockTask("141201", 0, 3, 0)
    tasks["141202"] = ClockTask("141202", 1, 7, 0, 8)
    // As in the other two series, the final group's two entries both use the five-argument form,
    // with fifth arguments 10 and 20.
    tasks["141301"] = ClockTask("141301", 1, 3, 0, 10)
    tasks["141302"] = ClockTask("141302", 1, 7, 0, 20)
}
