/*
 * A function object with two modes chosen by type: 0 filters a list through
 * FilmsViewModel.applyCategorie, and any other value tests whether a Categorie has the same id.
 */
package com.galvitia.cgp.viewmodel

import com.galvitia.cgp.data.model.db.Categorie

class CategorieFilterLambda(@JvmField val categorie: Categorie, @JvmField val type: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (type) {
            0 -> FilmsViewModel.applyCategorie(categorie, o as List<*>)
            else -> {
                val it = o as Categorie
                it.id == categorie.id
            }
        }
    }
}
