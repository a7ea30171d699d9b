/*
 * Receives a loaded film map for one position of a TechnoSeancesAdapter and stores it in that
 * adapter's expandedPositions. It then calls the adapter's showEmptyState with the given
 * TechnoFilmsHolder.
 */
package app.ui.adapter

import com.galvitia.cgp.data.model.db.Show

class ShowtimesLoadedCallback(

                val adapter: TechnoSeancesAdapter,

                val id: Int,

                val source: TechnoFilmsHolder,

                val kind: Int

) : (Any?) -> Unit {



                override fun invoke(result: Any?) {

                                // This cast is unchecked: a null or non-Map result throws, while
                                // wrong key or element types only fail later, when read.
                                val showtimeMap = result as Map<String, List<Show>>

                                // Both kind branches do the same thing: store the map first, then
                                // call showEmptyState.
                                when (kind) {

                                                0 -> {

                                                                adapter.expandedPositions[id] = showtimeMap

                                                                adapter.showEmptyState(source, id, showtimeMap)

                                                }

                                                else -> {

                                                                adapter.expandedPositions[id] = showtimeMap

                                                                adapter.showEmptyState(source, id, showtimeMap)

                                                }

                                }

                }



}
