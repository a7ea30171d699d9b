/*
 * Upgrades an on-device Realm database to the current model set by editing its schema through a
 * DynamicRealm. The edits rename classes and fields, create missing classes, add or drop fields,
 * change nullability and primary keys, and fill values in existing rows. Realm calls migrate once
 * with the stored and target versions. migrate then walks a fixed sequence of per-class steps,
 * some inline and some in private helpers, all sharing the one RealmSchema. Nearly every step
 * first checks whether its class or field is already there, so a step whose change is done does
 * nothing. Most steps catch and log their own exceptions, so later steps still run after one
 * fails.
 */
package com.galvitia.cgp

import com.galvitia.cgp.utils.AppLogger
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmList
import io.realm.RealmMigration
import io.realm.RealmObjectSchema
import io.realm.RealmSchema
import java.util.Date

/**
 * Holds no state between calls; each helper receives the schema from migrate and edits it
 * directly.
 */
class CinemaRealmMigration: RealmMigration {

    /**
     * Adds each listed field the class lacks and leaves fields already present as they are, so
     * calling it again on the same class changes nothing. A null schema makes the whole call do
     * nothing. The isRequired value picks how the field is added: 0 uses Realm's default
     * nullability for the type, 1 forces the field required, and 2 adds it and then marks it not
     * required. Any other value adds nothing for that entry, because the when has no else branch.
     */
    private fun addFields(schema: RealmObjectSchema?, list: List<FieldInfo>) {
        schema?.let { r ->
            list.forEach { fieldInfo ->
                val name = fieldInfo.fieldName
                // The cast throws ClassCastException if fieldType is not a Class; every caller
                // runs addFields inside its own try block, which logs it.
                val typeOfField = fieldInfo.fieldType as Class<*>
                if (!r.hasField(name)) {
                    when (fieldInfo.isRequired) {
                        // With mode 0 a primitive class such as Int or Long becomes a required
                        // column, while String, Date or a boxed class becomes a nullable one.
                        0 ->
                            r.addField(name, typeOfField)
                        1 ->
                            r.addField(name, typeOfField, FieldAttribute.REQUIRED)
                        // Mode 2 is used with primitive-backed classes such as Boolean or Double,
                        // which Realm would otherwise add as required, e.g. isDeal in
                        // ConcessionItem or gpsX in SingleCinemaMode.
                        2 ->
                            r.addField(name, typeOfField).setRequired(name, false)
                    }
                }
            }
        }
    }

    /**
     * Brings Ticket up to date: it renames ebilletId, adds date, boolean, string and int fields
     * with defaults written into every existing ticket, and links seat maps, concessions and
     * drink-and-bite lists. If Ticket does not exist, every step is skipped, because the schema
     * reference is null and each check compares a nullable result. Any exception stops the
     * remaining Ticket steps and is only logged.
     */
    private fun migrateTicket(schema: RealmSchema) {
        try {
            val recipeRealmObjectSchema = schema.get("Ticket")

            if (recipeRealmObjectSchema?.hasField("ebilletId") == true) {
                // Renaming keeps each ticket's stored value under the new name; on later runs
                // ebilletId is gone, so the rename is skipped.
                recipeRealmObjectSchema.renameField("ebilletId","ticketId")
            }

            // Date() is evaluated once for this call, so every existing ticket gets the same
            // migration-time timestamp, and the column is made required.
            addFieldWithDefault(recipeRealmObjectSchema,"startShowingDateWithTimezone",Date::class.java, Date(), true)
            // `seatMaps` links to ImageSeatMaps, so it is added as an object link (its class is
            // created when missing); existing tickets start without seat maps.
            if (recipeRealmObjectSchema?.hasField("seatMaps") == false) {
                val seatMapsSchema = schema.get("ImageSeatMaps") ?: schema.create("ImageSeatMaps")
                addFields(seatMapsSchema, listOf("sm", "lg", "md", "xs", "ts").map { FieldInfo(0, it, String::class.java) })
                recipeRealmObjectSchema.addRealmObjectField("seatMaps", seatMapsSchema)
            }
            // A separate Date() call, so the end value can differ from the start value by a few
            // milliseconds.
            addFieldWithDefault(recipeRealmObjectSchema,"endShowingDateWithTimezone",Date::class.java, Date(), true)
            addFieldWithDefault(recipeRealmObjectSchema,"isRefundable",Boolean::class.java, false, true)
            // isCSActivated and isCSEligible become nullable Booleans preset to false, while
            // isRefundable above is required.
            addFieldWithDefault(recipeRealmObjectSchema,"isCSActivated",Boolean::class.java, false, false)
            addFieldWithDefault(recipeRealmObjectSchema,"isCSEligible",Boolean::class.java, false, false)
            // Both default and required are null, so the String column keeps Realm's default
            // nullable state and every existing row is set to null.
            addFieldWithDefault(recipeRealmObjectSchema,"csUrl",String::class.java, null, null)
            // csDuration becomes a nullable Int with 30 written into each existing ticket.
            addFieldWithDefault(recipeRealmObjectSchema,"csDuration",Int::class.java, 30, false)
            // Stays a nullable String, but existing tickets get an empty string rather than null.
            addFieldWithDefault(recipeRealmObjectSchema,"cinemaRefVista",String::class.java, "", null)
            val concessionSchema = schema.get("Concession")
            // The list is added only when Ticket lacks it and the Concession class exists; migrate
            // runs migrateConcession earlier to create that class.
            if (recipeRealmObjectSchema?.hasField("concessions") == false && concessionSchema != null) {
                recipeRealmObjectSchema.addRealmListField("concessions", concessionSchema)
            }

            val drinkAndBiteSchema = schema.get("DrinkAndBite")
            // Added only if the DrinkAndBite class exists. `migrate` runs `migrateDrinkAndBite`
            // before this step so it does.
            if (recipeRealmObjectSchema?.hasField("drinkAndBites") == false && drinkAndBiteSchema != null) {
                recipeRealmObjectSchema.addRealmListField("drinkAndBites", drinkAndBiteSchema)
            }
        } catch (e: Exception) {
            // The message joins the label with the exception's toString, so it carries the
            // exception class and its message.
            val text = "error migration Ticket fail "
            val errorText = "$text$e"
            // When AppLogger.logger is null the ?. call skips logging, and the failure leaves no
            // record.
            AppLogger.logger?.error("Migration Error : $errorText")
        }
    }

    /**
     * Adds one field and writes defaultValue into it on every existing object of the class, but
     * only when the class exists and lacks the field; otherwise nothing happens and stored values
     * are kept. A null isRequired keeps Realm's default nullability for the type, while true or
     * false sets it before the values are written. Writing null is only accepted by a nullable
     * column.
     */
    private fun addFieldWithDefault(schema: RealmObjectSchema?, fieldName: String, type: Class<*>, defaultValue: Any? = null, isRequired: Boolean? = null) {
        if (schema != null && !schema.hasField(fieldName)) {
            if (isRequired == null) {
                schema.addField(fieldName, type)
            } else {
                schema.addField(fieldName, type).setRequired(fieldName, isRequired)
            }
            // transform runs the lambda once per existing object of the class; with no objects it
            // writes nothing.
            schema.transform { obj ->
                obj[fieldName] = defaultValue
            }
        }
    }

    /**
     * Links ShowTime to Special only when ShowTime lacks the link and the Special class exists;
     * migrate calls migrateSpecial just before this. Existing showtimes start with no special,
     * because an object link is nullable.
     */
    private fun migrateShowTime(schema: RealmSchema) {
        try {
            val showTimeSchema = schema.get("ShowTime")
            if (showTimeSchema?.hasField("special") == false) {
                val specialSchema = schema.get("Special")
                if (specialSchema != null) {
                    showTimeSchema.addRealmObjectField("special", specialSchema)
                }
            }
        } catch (e: Exception) {
            val text = "error migration Showtime fail "
            val errorText = "$text$e"
            AppLogger.logger?.error("Migration Error : $errorText")
        }
    }

    /**
     * Adds four nullable columns to News, two Strings and two Dates; columns already present are
     * kept, and a missing News class makes addFields do nothing.
     */
    private fun migrateNews(schema: RealmSchema) {
        try {
            val list = listOf(
                FieldInfo(0, "type", String::class.java),
                FieldInfo(0, "dateType", String::class.java),
                FieldInfo(0, "releaseStartDate", Date::class.java),
                FieldInfo(0, "releaseEndDate", Date::class.java),
            )
            val newsSchema = schema.get("News")
            this.addFields(newsSchema, list)
        } catch (e: Exception) {
            val text = "error migration Card fail "
            val errorText = "$text$e"
            AppLogger.logger?.error("Migration Error : $errorText")
        }
    }

    /**
     * Adds infixName to FriendRequest as a required String; no transform writes a value for
     * existing rows.
     */
    private fun migrateFriendRequest(schema: RealmSchema) {
        try {
            val friendRequestSchema = schema.get("FriendRequest")
            if (friendRequestSchema?.hasField("infixName") == false) {
                friendRequestSchema.addField("infixName", String::class.java, FieldAttribute.REQUIRED)
            }
        } catch (e: Exception) {
            val text = "error migration FriendRequest fail "
            val errorText = "$text$e"
            AppLogger.logger?.error("Migration Error : $errorText")
        }
    }

    /**
     * Creates ConcessionItem only when it is missing, with a required Int id as primary key, a
     * nullable Boolean isDeal and four nullable Strings. An existing class is not checked or
     * extended. It must run before migrateConcession, which links to this class.
     */
    private fun migrateConcessionItem(schema: RealmSchema) {
        try {
            if (schema.get("ConcessionItem") == null) {
                val list = listOf(
                    FieldInfo(1, "id", Int::class.java),
                    FieldInfo(2, "isDeal", Boolean::class.java),
                    FieldInfo(0, "menuName", String::class.java),
                    FieldInfo(0, "label", String::class.java),
                    FieldInfo(0, "finalPrice", String::class.java),
                    FieldInfo(0, "discount", String::class.java),
                )
                val scheme = schema.create("ConcessionItem")
                this.addFields(scheme, list)
                // The primary key is set after addFields because the id column has to exist first.
                scheme.addPrimaryKey("id")
            }
        } catch (e: Exception) {
            val text = "error migration ConcessionItem fail "
            val errorText = "$text$e"
            AppLogger.logger?.error("Migration Error : $errorText")
        }
    }

    /**
     * Creates Concession only when it is missing, with a required orderCSId String as primary key,
     * a list of ConcessionItem and three nullable String amounts. The ConcessionItem schema is
     * looked up before the creation, so migrateConcessionItem has to have run first. An existing
     * Concession class is left untouched.
     */
    private fun migrateConcession(schema: RealmSchema) {
        try {
            val concessionSchema = schema.get("Concession")
            val concessionItemSchema = schema.get("ConcessionItem")
            if (concessionSchema == null) {
                val newConcessionSchema = schema.create("Concession")
                newConcessionSchema?.let {
                    if (newConcessionSchema?.hasField("orderCSId") == false) {
                        newConcessionSchema.addField("orderCSId", String::class.java, FieldAttribute.REQUIRED)
                    }
                    if (newConcessionSchema?.hasField("concessionsItems") == false) {
                        newConcessionSchema.addRealmListField("concessionsItems", concessionItemSchema)
                    }
                    if (newConcessionSchema?.hasField("totalPrice") == false) {
                        newConcessionSchema.addField("totalPrice", String::class.java)
                    }
                    if (newConcessionSchema?.hasField("totalDiscount") == false) {
                        newConcessionSchema.addField("totalDiscount", String::class.java)
                    }
                    if (newConcessionSchema?.hasField("currency") == false) {
                        newConcessionSchema.addField("currency", String::class.java)
                    }
                    // orderCSId becomes the primary key only after its column has been added
                    // above.
                    newConcessionSchema.addPrimaryKey("orderCSId")
                }
            }
        } catch (e: Exception) {
            val text = "error migration Concession fail "
            val errorText = "$text$e"
            AppLogger.logger?.error("Migration Error : $errorText")
        }
    }

    /**
     * Creates DrinkAndBite when it is missing, with a required bcdTicket String and nullable title
     * and terms. This helper has no try block, so an exception here propagates out of migrate and
     * the steps after it in migrate do not run.
     */
    private fun migrateDrinkAndBite(schema: RealmSchema) {
        if (schema.get("DrinkAndBite") == null) {
            val drinkAndBiteSchema = schema.create("DrinkAndBite")
            drinkAndBiteSchema?.let {
                if (drinkAndBiteSchema?.hasField("bcdTicket") == false) {
                    drinkAndBiteSchema.addField("bcdTicket", String::class.java, FieldAttribute.REQUIRED)
                }
                if (drinkAndBiteSchema?.hasField("title") == false) {
                    drinkAndBiteSchema.addField("title", String::class.java)
                }
                if (drinkAndBiteSchema?.hasField("terms") == false) {
                    drinkAndBiteSchema.addField("terms", String::class.java)
                }
            }
        }
    }

    /**
     * Adds a nullable active Boolean and a nullable code String to Offer when they are missing.
     * For a version-5 database migrate has already created Offer earlier in the same call, so
     * these fields land on that new class too.
     */
    private fun migrateOffer(schema: RealmSchema) {
        try {
            val offerSchema = schema.get("Offer")
            if (offerSchema?.hasField("active") == false) {
                offerSchema.addField("active", Boolean::class.java).setRequired("active", false)
            }
            if (offerSchema?.hasField("code") == false) {
                offerSchema.addField("code", String::class.java).setRequired("code", false)
            }
        } catch (e: Exception) {
            val text = "error migration Card fail "
            val errorText = "$text$e"
            AppLogger.logger?.error("Migration Error : $errorText")
        }
    }

    /**
     * Adds required refAlex and refFavorite Strings to Cinema when they are missing, then writes
     * "" and the text "false" into every Cinema object. The transform sits outside the hasField
     * checks, so it runs on every migration from below 42 and replaces whatever those two fields
     * held.
     */
    private fun migrateCinema(schema: RealmSchema) {
        try {
            val cinemaSchema = schema.get("Cinema")
            if (cinemaSchema?.hasField("refAlex") == false) {
                cinemaSchema.addField("refAlex", String::class.java, FieldAttribute.REQUIRED)
            }
            if (cinemaSchema?.hasField("refFavorite") == false) {
                cinemaSchema.addField("refFavorite", String::class.java, FieldAttribute.REQUIRED)
            }

            cinemaSchema?.transform { obj ->
                obj["refAlex"] = ""
                obj["refFavorite"] = "false"
            }

        } catch (e: Exception) {
            val text = "error migration cinema fail "
            val errorText = "$text$e"
            AppLogger.logger?.error("Migration Error : $errorText")
        }
    }

    /**
     * Creates ConnectionToken when it is missing, with required access_token, refresh_token and
     * errorDescription Strings, a required Long fetchingDate, and nullable expires_in and
     * errorCode. The entry log line is written at error level on each call, before the existence
     * check.
     */
    private fun migrateConnectionToken(schema: RealmSchema) {
        AppLogger.logger?.error("sdfsdfsdfsdfsdfsdf : connectionTokenMigration")
        if (schema.get("ConnectionToken") == null) {
            try {

                val list = listOf(
                    FieldInfo(1, "access_token", String::class.java),
                    FieldInfo(0, "expires_in", String::class.java),
                    FieldInfo(1, "refresh_token", String::class.java),
                    FieldInfo(0, "errorCode", String::class.java),
                    FieldInfo(1, "errorDescription", String::class.java),
                    FieldInfo(1, "fetchingDate", Long::class.java)
                )
                val scheme = schema.create("ConnectionToken")
                this.addFields(scheme, list)
                // errorDescription was added as required by addFields and is switched to nullable
                // here, so it ends nullable. The lookup by name returns the class created just
                // above.
                schema.get("ConnectionToken")?.let {
                    it.setNullable("errorDescription", true)
                }
            } catch (e: Exception) {
                val text = "error migration ConnectionToken fail "
                val errorText = "$text$e"
                AppLogger.logger?.error("sdfsdfsdfsdfsdfsdf : $errorText")
            }
        }
    }

    /**
     * Creates CurrentFilm when it is missing, with a required String id as primary key, a required
     * showId, three nullable Strings, and links to Flag and Image when those classes exist. A
     * missing Flag or Image class leaves out only the matching link, without an error.
     */
    private fun migrateCurrentFilm(schema: RealmSchema) {
        if (schema.get("CurrentFilm") == null) {
            try {

                val list = listOf(
                    FieldInfo(1, "showId", String::class.java),
                    FieldInfo(0, "title", String::class.java),
                    FieldInfo(0, "description", String::class.java),
                    FieldInfo(0, "backdropDominantColor", String::class.java)
                )
                val currentFilmSchema = schema.create("CurrentFilm")

                currentFilmSchema?.let {

                    if (it?.hasField("id") == false) {
                        // PRIMARY_KEY and REQUIRED are given together when the field is added, so
                        // no later addPrimaryKey call is needed.
                        it.addField("id", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    }

                    this.addFields(currentFilmSchema, list)

                    if (it?.hasField("flag") == false) {
                        schema.get("Flag")?.let { flagSchema ->
                            it.addRealmObjectField("flag", flagSchema)
                        }
                    }

                    if (it?.hasField("showImage") == false) {
                        schema.get("Image")?.let { imageSchema ->
                            it.addRealmObjectField("showImage", imageSchema)
                        }
                    }
                }
            } catch (e: Exception) {
                val text = "error migration CurrentFilm fail "
                val errorText = "$text$e"
                AppLogger.logger?.error("Migration Error : $errorText")
            }
        }
    }

    /**
     * Creates Special when it is missing, with a required String id as primary key and three
     * nullable Strings; migrateShowTime needs this class for its special link.
     */
    private fun migrateSpecial(schema: RealmSchema) {
        try {
            if (schema.get("Special") == null) {
                val list = listOf(
                    FieldInfo(1, "id", String::class.java),
                    FieldInfo(0, "titleScreening", String::class.java),
                    FieldInfo(0, "titleShowtimeDetails", String::class.java),
                    FieldInfo(0, "descriptionShowtimeDetails", String::class.java)
                )
                val scheme = schema.create("Special")
                this.addFields(scheme, list)
                scheme.addPrimaryKey("id")
            }
        } catch (e: Exception) {
            val errorMessage = "error migration Special fail "
            val errorText = "$errorMessage$e"
            val message = "Migration Error : $errorText"
            AppLogger.logger?.error(message)
        }
    }

    /**
     * Adds Slide fields one by one when they are missing: a contentTag link if the ContentTag
     * class exists, three nullable Strings, a nullable Boolean offerTemplate and a nullable Date
     * endDate. A missing ContentTag class skips only the link; the other fields are still added.
     */
    private  fun migrateSlide(schema: RealmSchema) {
        try {
            val slideSchema = schema.get("Slide")

            if (slideSchema?.hasField("contentTag") == false) {
                val tagSchema = schema.get("ContentTag")
                tagSchema?.let { s ->
                    slideSchema.addRealmObjectField("contentTag", s)
                }
            }
            if (slideSchema?.hasField("backgroundMainColor") == false) {
                slideSchema.addField("backgroundMainColor", String::class.java)
            }
            if (slideSchema?.hasField("dateType") == false) {
                slideSchema.addField("dateType", String::class.java)
            }
            if (slideSchema?.hasField("goal") == false) {
                slideSchema.addField("goal", String::class.java)
            }
            if (slideSchema?.hasField("offerTemplate") == false) {
                slideSchema.addField("offerTemplate", Boolean::class.java).setRequired("offerTemplate", false)
            }
            if (slideSchema?.hasField("endDate") == false) {
                slideSchema.addField("endDate", Date::class.java)
            }
        } catch (e: Exception) {
            val errorMessage = "error migration Slide fail "
            val errorText = "$errorMessage$e"
            val message = "Migration Error : $errorText"
            AppLogger.logger?.error(message)
        }
    }

    /**
     * Creates Advantage when it is missing, with required vistaRecognitionId, type and
     * expirationDate plus nullable Strings, then makes vistaRecognitionId the primary key. An
     * existing Advantage class is left unchanged.
     */
    private fun migrateAdvantage(schema: RealmSchema) {
        if (schema.get("Advantage") == null) {
            try {
                val list = listOf(
                    FieldInfo(1, "vistaRecognitionId", String::class.java),
                    FieldInfo(0, "name", String::class.java),
                    FieldInfo(1, "type", String::class.java),
                    FieldInfo(0, "image", String::class.java),
                    FieldInfo(1, "expirationDate", Date::class.java),
                    FieldInfo(0, "help", String::class.java),
                    FieldInfo(0, "details", String::class.java)
                )
                val scheme = schema.create("Advantage")
                this.addFields(scheme, list)
                scheme.addPrimaryKey("vistaRecognitionId")
                scheme.transform { obj ->
                    obj["vistaRecognitionId"] = ""
                }
            } catch (e: Exception) {
                val errorMessage = "error migration Advantage fail "
                val errorText = "$errorMessage$e"
                val message = "Migration Error : $errorText"
                AppLogger.logger?.error(message)
            }
        }
    }

    /**
     * Creates Preferences only when it is missing and the Item class exists, because both list
     * fields hold Item objects. It adds the two Item lists and a required sendNewsletter Boolean,
     * then gives every Preferences object empty lists and sendNewsletter true. If Item is absent,
     * Preferences is not created at all.
     */
    private fun migratePreferences(schema: RealmSchema) {
        val prefSchema = schema.get("Preferences")
        val itemSchema = schema.get("Item")
        if (prefSchema == null && itemSchema != null) {
            try {
                val preferencesSchema = schema.create("Preferences")

                if (preferencesSchema?.hasField("cities") == false) {
                    preferencesSchema.addRealmListField("cities", itemSchema)
                }

                if (preferencesSchema?.hasField("newsletters") == false) {
                    preferencesSchema.addRealmListField("newsletters", itemSchema)
                }

                if (preferencesSchema?.hasField("sendNewsletter") == false) {
                    preferencesSchema.addField("sendNewsletter", Boolean::class.java, FieldAttribute.REQUIRED)
                }

                // The !! turns a null from create into a NullPointerException, which the catch
                // below logs. Each of the three transforms makes its own pass over all objects.
                preferencesSchema!!.transform { obj ->
                    obj.setList("cities", RealmList<DynamicRealmObject>())
                }

                preferencesSchema.transform { obj ->
                    obj.setList("newsletters", RealmList<DynamicRealmObject>())
                }

                preferencesSchema.transform { obj ->
                    obj.setBoolean("sendNewsletter", true)
                }

            } catch (e: Exception) {
                val errorMessage = "error migration Preferences fail "
                val errorText = "$errorMessage$e"
                val message = "Migration Error : $errorText"
                AppLogger.logger?.error(message)
            }
        }
    }

    /**
     * Brings Ecard to its current shape, creating an empty class first if it is missing. Two Int
     * fields are renamed by copying: add the new column, copy each object's old value into it,
     * then drop the old column. For example, an object with singleTtcAmount 1200 ends with
     * singlePriceAmount 1200 and no singleTtcAmount. Two fields are dropped and three required
     * fields are added.
     */
    private fun migrateEcard(schema: RealmSchema) {
        try {
            val ecard = schema.get("Ecard") ?: schema.create("Ecard")

            if (ecard?.hasField("singleTtcAmount") == true && !ecard.hasField("singlePriceAmount")) {
                ecard.addField("singlePriceAmount", Int::class.java)
                // The copy has to run before removeField, because once the old column is removed
                // its values are gone; the check on the new name keeps the copy from running
                // twice.
                ecard.transform { obj ->
                    obj.setInt("singlePriceAmount", obj.getInt("singleTtcAmount"))
                }
                ecard.removeField("singleTtcAmount")
            }

            // Same add, copy, remove sequence, carrying each ttcAmount value into priceVat.
            if (ecard?.hasField("ttcAmount") == true && !ecard.hasField("priceVat")) {
                ecard.addField("priceVat", Int::class.java)
                ecard.transform { obj ->
                    obj.setInt("priceVat", obj.getInt("ttcAmount"))
                }
                ecard.removeField("ttcAmount")
            }

            if (ecard?.hasField("imageAlt") == true) {
                ecard.removeField("imageAlt")
            }

            if (ecard?.hasField("weeklyDaysValidity") == true) {
                ecard.removeField("weeklyDaysValidity")
            }

            // On a freshly created Ecard class the copies and removals are skipped, and only these
            // three required fields are added.
            if (ecard?.hasField("description") == false) {
                ecard.addField("description", String::class.java, FieldAttribute.REQUIRED)
            }

            if (ecard?.hasField("highlight") == false) {
                ecard.addField("highlight", Boolean::class.java, FieldAttribute.REQUIRED)
            }

            if (ecard?.hasField("highlightUrl") == false) {
                ecard.addField("highlightUrl", String::class.java, FieldAttribute.REQUIRED)
            }
        } catch (e: Exception) {
            val errorMessage = "error migration Ecard fail "
            val errorText = "$errorMessage$e"
            val message = "Migration Error : $errorText"
            AppLogger.logger?.error(message)
        }
    }

    /**
     * Replaces the errors field of PatchCinemaFavorite with a list of Strings whenever the field
     * exists. Values in the old field are not copied, so each object starts with an empty list.
     * The field still exists after this step, so every later migration from below 42 drops it and
     * adds it again.
     */
    private fun migratePatchCinemaFavorite(schema: RealmSchema) {
        try {
            val patchCinemaFavoriteSchema = schema.get("PatchCinemaFavorite")

            if (patchCinemaFavoriteSchema?.hasField("errors") == true) {
                patchCinemaFavoriteSchema.removeField("errors")
                patchCinemaFavoriteSchema.addRealmListField("errors", String::class.java)
            }

        } catch (e: Exception) {
            val errorMessage = "error migration CinemaFavorite fail "
            val errorText = "$errorMessage$e"
            val message = "Migration Error : $errorText"
            AppLogger.logger?.error(message)
        }
    }

    /**
     * Every step is inside `oldVersion < 42`, so a database at version 42 or later is not changed
     * here. Within that range the steps run in a fixed order where some depend on classes made by
     * earlier ones: Special before ShowTime, ConcessionItem before Concession, and Concession,
     * DrinkAndBite and the Ebillet rename before Ticket.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {

        // One schema object is shared by every step, so classes and fields created by an earlier
        // step are visible to later ones in the same call.
        val schema = realm.schema

        AppLogger.logger?.debug("sdfsdfsdfsdfsdfsdf : oldVersion $oldVersion")

        if (oldVersion < 42L) {
            // The Offer creation, the CinemaFavorite clean-up and the Show externalId step run
            // only for a database stored at exactly version 5; other versions below 42 go straight
            // to the common steps.
            if (oldVersion == 5L ) {
                // Offer and its ExpiryPoints item class are built together only when Offer is
                // missing. ExpiryPoints is created first so the list field below has a target.
                if (schema.get("Offer") == null) {
                    try {
                        val expirationPoints = schema.create("ExpiryPoints")
                        val expirationPointList = listOf(
                            FieldInfo(1, "pointsExpiring", Int::class.java),
                            FieldInfo(0, "expireOn", Date::class.java)
                        )

                        addFields(expirationPoints, expirationPointList)

                        val offer = schema.create("Offer")

                        val offerList = listOf(
                            FieldInfo(1, "offerId", String::class.java),
                            FieldInfo(1, "type", String::class.java),
                            FieldInfo(1, "name", String::class.java),
                            FieldInfo(0, "number", String::class.java),
                            FieldInfo(1, "pointsRemaining", Int::class.java),
                            FieldInfo(0, "qrCode", String::class.java),
                        )
                        addFields(offer, offerList)
                        // Each Offer gets a list of ExpiryPoints, each holding a required Int
                        // pointsExpiring and a nullable Date expireOn.
                        if (offer?.hasField("expiryPointsList") == false) {
                            offer.addRealmListField("expiryPointsList", expirationPoints)
                        }
                    } catch (e: Exception) {
                        val errorMessage = "error migration Offer fail "
                        val errorText = "$errorMessage$e"
                        val message = "Migration Error : $errorText"
                        AppLogger.logger?.error(message)
                    }
                }
                try {
                    // Each CinemaFavorite field below is dropped only if it is present, so a
                    // partly changed class does not stop the rest; a missing CinemaFavorite class
                    // skips them all.
                    val cinemaFavoriteSchema = schema.get("CinemaFavorite")

                    if (cinemaFavoriteSchema?.hasField("refHubble") == true) {
                        // refHubble is removed and added back as a nullable String, so its stored
                        // values are dropped.
                        cinemaFavoriteSchema.removeField("refHubble")
                        cinemaFavoriteSchema.addField("refHubble", String::class.java)
                    }

                    if (cinemaFavoriteSchema?.hasField("dateOuverture") == true) {
                        cinemaFavoriteSchema.removeField("dateOuverture")
                    }

                    if (cinemaFavoriteSchema?.hasField("dateFermeture") == true) {
                        cinemaFavoriteSchema.removeField("dateFermeture")
                    }

                    if (cinemaFavoriteSchema?.hasField("zoneScolaire") == true) {
                        cinemaFavoriteSchema.removeField("zoneScolaire")
                    }

                    if (cinemaFavoriteSchema?.hasField("codeCplxCinema") == true) {
                        cinemaFavoriteSchema.removeField("codeCplxCinema")
                    }

                    if (cinemaFavoriteSchema?.hasField("codeRegion") == true) {
                        cinemaFavoriteSchema.removeField("codeRegion")
                    }

                    if (cinemaFavoriteSchema?.hasField("codePostalCinema") == true) {
                        cinemaFavoriteSchema.removeField("codePostalCinema")
                    }

                    if (cinemaFavoriteSchema?.hasField("adresseCinema") == true) {
                        cinemaFavoriteSchema.removeField("adresseCinema")
                    }

                    if (cinemaFavoriteSchema?.hasField("villeCinema") == true) {
                        cinemaFavoriteSchema.removeField("villeCinema")
                    }

                    if (cinemaFavoriteSchema?.hasField("latitude") == true) {
                        cinemaFavoriteSchema.removeField("latitude")
                    }

                    if (cinemaFavoriteSchema?.hasField("longitude") == true) {
                        cinemaFavoriteSchema.removeField("longitude")
                    }

                    if (cinemaFavoriteSchema?.hasField("code") == true) {
                        cinemaFavoriteSchema.removeField("code")
                    }

                    if (cinemaFavoriteSchema?.hasField("codeCss") == true) {
                        cinemaFavoriteSchema.removeField("codeCss")
                    }
                } catch (e: Exception) {
                    val errorMessage = "error migration CinemaFavorite fail "
                    val errorText = "$errorMessage$e"
                    val message = "Migration Error : $errorText"
                    AppLogger.logger?.error(message)
                }
                try {
                    // externalId on Show is a nullable String, added here only for version-5
                    // databases.
                    val showSchema = schema.get("Show")
                    if (showSchema?.hasField("externalId") == false) {
                        showSchema.addField("externalId", String::class.java)
                    }
                } catch (e: Exception) {
                    val errorMessage = "error migration CinemaFavorite fail "
                    val errorText = "$errorMessage$e"
                    val message = "Migration Error : $errorText"
                    AppLogger.logger?.error(message)
                }
            }
            try {
                // JwtToken gains a required user Boolean, three nullable Strings and fetchingDate,
                // which uses the primitive Long class and so is added as required.
                val jwtTokenSchema = schema.get("JwtToken")

                if (jwtTokenSchema?.hasField("user") == false) {
                    jwtTokenSchema.addField("user", Boolean::class.java, FieldAttribute.REQUIRED)
                }

                if (jwtTokenSchema?.hasField("refresh_token") == false) {
                    jwtTokenSchema.addField("refresh_token", String::class.java)
                }

                if (jwtTokenSchema?.hasField("errorCode") == false) {
                    jwtTokenSchema.addField("errorCode", String::class.java)
                }

                if (jwtTokenSchema?.hasField("errorDescription") == false) {
                    jwtTokenSchema.addField("errorDescription", String::class.java)
                }

                if (jwtTokenSchema?.hasField("fetchingDate") == false) {
                    jwtTokenSchema.addField("fetchingDate", Long::class.java)
                }
            } catch (e: Exception) {
                val errorMessage = "error migration jwtToken fail "
                val errorText = "$errorMessage$e"
                val message = "Migration Error : $errorText"
                AppLogger.logger?.error(message)
            }
            try {
                // Each new UserAccount column is required. For most of them every existing account
                // is then given an explicit value, but infixname and sendNewsletter get no
                // transform.
                val userAccountSchema = schema.get("UserAccount")
                if (userAccountSchema?.hasField("infixname") == false) {
                    userAccountSchema.addField("infixname", String::class.java, FieldAttribute.REQUIRED)
                }
                if (userAccountSchema?.hasField("sendNewsletter") == false) {
                    userAccountSchema.addField("sendNewsletter", Boolean::class.java, FieldAttribute.REQUIRED)
                }
                if (userAccountSchema?.hasField("registered") == false) {
                    userAccountSchema.addField("registered", Boolean::class.java, FieldAttribute.REQUIRED)
                    // Existing accounts are marked as registered, while the other Boolean flags
                    // below are set to false.
                    userAccountSchema.transform { obj -> obj.setBoolean("registered", true) }
                }
                if (userAccountSchema?.hasField("preferredLanguage") == false) {
                    userAccountSchema.addField("preferredLanguage", Boolean::class.java, FieldAttribute.REQUIRED)
                    userAccountSchema.transform { obj -> obj.setBoolean("preferredLanguage", false) }
                }
                if (userAccountSchema?.hasField("favoriteCinema") == false) {
                    userAccountSchema.addField("favoriteCinema", Boolean::class.java, FieldAttribute.REQUIRED)
                    userAccountSchema.transform { obj -> obj.setBoolean("favoriteCinema", false) }
                }
                if (userAccountSchema?.hasField("emailVerified") == false) {
                    userAccountSchema.addField("emailVerified", Boolean::class.java, FieldAttribute.REQUIRED)
                    userAccountSchema.transform { obj -> obj.setBoolean("emailVerified", false) }
                }
                if (userAccountSchema?.hasField("isFirstLogin") == false) {
                    userAccountSchema.addField("isFirstLogin", Boolean::class.java, FieldAttribute.REQUIRED)
                    userAccountSchema.transform { obj -> obj.setBoolean("isFirstLogin", false) }
                }
                if (userAccountSchema?.hasField("cardType") == false) {
                    userAccountSchema.addField("cardType", String::class.java, FieldAttribute.REQUIRED)
                    // cardType and currentCardNumber are required Strings, so each existing
                    // account is given an empty string.
                    userAccountSchema.transform { obj -> obj.setString("cardType", "") }
                }

                if (userAccountSchema?.hasField("currentCardNumber") == false) {
                    userAccountSchema.addField("currentCardNumber", String::class.java, FieldAttribute.REQUIRED)
                    userAccountSchema.transform { obj -> obj.setString("currentCardNumber", "") }
                }

                if (userAccountSchema?.hasField("hasLoyalty") == false) {
                    userAccountSchema.addField("hasLoyalty", Boolean::class.java, FieldAttribute.REQUIRED)
                    userAccountSchema.transform { obj -> obj.setBoolean("hasLoyalty", false) }
                }

                // `?.let {}` yields Unit when the class exists, so the `run` block only executes
                // when `get` returns null. The class is created only if it is missing. Each link
                // target is created before the class that links to it.
                schema.get("ExpirationObject")?.let {}
                    ?: kotlin.run {
                        // date is a required String; number is a nullable Integer, because
                        // javaObjectType gives the boxed class.
                        schema.create("ExpirationObject")
                            .addField("date", String::class.java, FieldAttribute.REQUIRED)
                            .addField("number", Int::class.javaObjectType)
                    }

                schema.get("PointsObject")?.let {}
                    ?: kotlin.run {
                        // PointsObject links to ExpirationObject, which the block above has
                        // created by now if it was missing.
                        schema.create("PointsObject")
                            .addField("remaining", Int::class.javaObjectType)
                            .addRealmObjectField("expiration", schema.get("ExpirationObject"))
                    }

                schema.get("Loyalty")?.let {}
                    ?: kotlin.run {
                        // Loyalty needs PointsObject for its points link and uses its required id
                        // as primary key.
                        schema.create("Loyalty")
                            .addField("id", String::class.java, FieldAttribute.REQUIRED)
                            .addRealmObjectField("points", schema.get("PointsObject"))
                            .addPrimaryKey("id")
                    }

                if (userAccountSchema?.hasField("loyalty") == false) {
                    // Existing accounts get no loyalty object, because a newly added object link
                    // starts empty.
                    userAccountSchema.addRealmObjectField("loyalty", schema.get("Loyalty"))
                }

                // The change is gated on salutation alone, so the other six fields are changed in
                // the same pass whenever salutation is still required.
                if (userAccountSchema?.isNullable("salutation") == false) {
                    userAccountSchema.setNullable("salutation", true)
                    userAccountSchema.setNullable("passType", true)
                    userAccountSchema.setNullable("email_SHA256", true)
                    userAccountSchema.setNullable("hasChange", true)
                    userAccountSchema.setNullable("homePhone", true)
                    userAccountSchema.setNullable("mobilePhone", true)
                    userAccountSchema.setNullable("sendNewsletter", true)
                }

                // Existing ids are kept. Only an id already taken by an earlier account is replaced
                // by the next free running number ("0", "1", ...), so no duplicates exist when
                // `addPrimaryKey` checks uniqueness.
                if (userAccountSchema?.isPrimaryKey("id") == false) {
                    // give a distinct id to each account whose id is already taken
                    var index = 0
                    val ids = HashSet<String?>()
                    // Example: ids "a", "a", "0" in visit order. "a" is added. The second "a"
                    // collides, is set to "0" with index becoming 1, and is added. The third "0"
                    // now collides, is set to "1", and is added. A null id is likewise accepted
                    // once by the HashSet.
                    userAccountSchema.transform { obj ->
                        while (!ids.add(obj.getString("id"))) obj.setString("id", (index++).toString())
                    }
                    // addPrimaryKey builds a unique index and throws if any duplicate ids remain.
                    userAccountSchema.addPrimaryKey("id")
                }
            } catch (e: Exception) {
                val errorMessage = "error migration UserAccount fail "
                val errorText = "$errorMessage$e"
                val message = "Migration Error : $errorText"
                AppLogger.logger?.error(message)
            }
            try {
                val theaterSchema = schema.get("Theater")
                // refVista is a required String added to Theater without a transform.
                if (theaterSchema?.hasField("refVista") == false) {
                    theaterSchema.addField("refVista", String::class.java, FieldAttribute.REQUIRED)
                }

            } catch (e: Exception) {
                val errorMessage = "error migration Theater fail "
                val errorText = "$errorMessage$e"
                val message = "Migration Error : $errorText"
                AppLogger.logger?.error(message)
            }
            try {
                val showSchema = schema.get("Show")
                // All five Show fields are nullable: three Strings and two Dates.
                if (showSchema?.hasField("releasedAts") == false) {
                    showSchema.addField("releasedAts", String::class.java)
                }
                if (showSchema?.hasField("backdropDominantColor") == false) {
                    showSchema.addField("backdropDominantColor", String::class.java)
                }
                if (showSchema?.hasField("extraInformation") == false) {
                    showSchema.addField("extraInformation", String::class.java)
                }
                if (showSchema?.hasField("showtimesDisplayDate") == false) {
                    showSchema.addField("showtimesDisplayDate", Date::class.java)
                }
                if (showSchema?.hasField("salesOpeningDateTime") == false) {
                    showSchema.addField("salesOpeningDateTime", Date::class.java)
                }
            } catch (e: Exception) {
                val errorMessage = "error migration Show fail "
                val errorText = "$errorMessage$e"
                val message = "Migration Error : $errorText"
                AppLogger.logger?.error(message)
            }
            try {
                val tagSchema = schema.get("Tag")
                // Each Tag field is added and then marked not required, so all eight are meant to
                // end nullable.
                if (tagSchema?.hasField("isVersionFilter") == false) {
                    tagSchema.addField("isVersionFilter", Boolean::class.java).setRequired("isVersionFilter", false)
                }
                if (tagSchema?.hasField("thumbnailTitle") == false) {
                    tagSchema.addField("thumbnailTitle", String::class.java).setRequired("thumbnailTitle", false)
                }
                if (tagSchema?.hasField("labelFlagColor") == false) {
                    tagSchema.addField("labelFlagColor", String::class.java).setRequired("labelFlagColor", false)
                }
                if (tagSchema?.hasField("backgroundFlagColor") == false) {
                    tagSchema.addField("backgroundFlagColor", String::class.java).setRequired("backgroundFlagColor", false)
                }
                if (tagSchema?.hasField("pictoBanner") == false) {
                    tagSchema.addField("pictoBanner", String::class.java).setRequired("pictoBanner", false)
                }
                if (tagSchema?.hasField("tagCategory") == false) {
                    tagSchema.addField("tagCategory", String::class.java).setRequired("tagCategory", false)
                }
                if (tagSchema?.hasField("modalTitle") == false) {
                    tagSchema.addField("modalTitle", String::class.java).setRequired("modalTitle", false)
                }
                if (tagSchema?.hasField("modalDescription") == false) {
                    tagSchema.addField("modalDescription", String::class.java).setRequired("modalDescription", false)
                }
            } catch (e: Exception) {
                val errorMessage = "error migration Tag fail "
                val errorText = "$errorMessage$e"
                val message = "Migration Error : $errorText"
                AppLogger.logger?.error(message)
            }
            try {
                // SingleCinemaMode is created only when it is missing, with a required refVista
                // and nullable Double coordinates; it has no primary key.
                if (schema.get("SingleCinemaMode") == null) {
                    val list = listOf(
                        FieldInfo(1, "refVista", String::class.java),
                        FieldInfo(2, "gpsX", Double::class.java),
                        FieldInfo(2, "gpsY", Double::class.java)
                    )
                    val scheme = schema.create("SingleCinemaMode")
                    this.addFields(scheme, list)
                }
            } catch (e: Exception) {
                val errorMessage = "error migration SingleCinemaMode fail "
                val errorText = "$errorMessage$e"
                val message = "Migration Error : $errorText"
                AppLogger.logger?.error(message)
            }
            try {
                val settingsSchema = schema.get("Settings")
                // Needs SingleCinemaMode as the link target. The step above creates it when
                // missing. An object link is always nullable.
                if (settingsSchema?.hasField("singleCinemaMode") == false) {
                    val singleCinemaModeSchema = schema.get("SingleCinemaMode")
                    singleCinemaModeSchema?.let { SCSchema ->
                        settingsSchema.addRealmObjectField("singleCinemaMode", SCSchema)
                    }
                }
                if (settingsSchema?.hasField("isAuth0") == false) {
                    // isAuth0 is a nullable Boolean.
                    settingsSchema.addField("isAuth0", Boolean::class.java).setRequired("isAuth0", false)
                }
            } catch (e: Exception) {
                val errorMessage = "error migration Settings fail "
                val errorText = "$errorMessage$e"
                val message = "Migration Error : $errorText"
                AppLogger.logger?.error(message)
            }

            migrateSlide(schema)

            try {
                val flagSchema = schema.get("Flag")
                if (flagSchema?.hasField("isHeart") == false) {
                    // `isHeart` is a nullable Boolean.
                    flagSchema.addField("isHeart", Boolean::class.java).setRequired("isHeart", false)
                }
                if (flagSchema?.hasField("category") == false) {
                    flagSchema.addField("category", String::class.java)
                }
            } catch (e: Exception) {
                val errorMessage = "error migration flag fail "
                val errorText = "$errorMessage$e"
                val message = "Migration Error : $errorText"
                AppLogger.logger?.error(message)
            }

            migrateAdvantage(schema)

            migratePreferences(schema)

            try {
                val cardSchema = schema.get("Card")
                // Card gets a nullable active Boolean, like Offer in migrateOffer.
                if (cardSchema?.hasField("active") == false) {
                    cardSchema.addField("active", Boolean::class.java).setRequired("active", false)
                }
            } catch (e: Exception) {
                val errorMessage = "error migration Card fail "
                val errorText = "$errorMessage$e"
                val message = "Migration Error : $errorText"
                AppLogger.logger?.error(message)
            }

            migrateOffer(schema)

            try {
                val homeFeaturingSchema = schema.get("HomeFeaturing")
                // backdropDominantColor becomes a nullable String and hasLogoShadow a nullable
                // Boolean.
                if (homeFeaturingSchema?.hasField("backdropDominantColor") == false) {
                    homeFeaturingSchema.addField("backdropDominantColor", String::class.java)
                }
                if (homeFeaturingSchema?.hasField("hasLogoShadow") == false) {
                    homeFeaturingSchema.addField("hasLogoShadow", Boolean::class.java).setRequired("hasLogoShadow", false)
                }
            } catch (e: Exception) {
                val errorMessage = "error migration HomeFeaturingMigration fail "
                val errorText = "$errorMessage$e"
                val message = "Migration Error : $errorText"
                AppLogger.logger?.error(message)
            }

            // Runs after the Flag step, so when Flag exists it already has isHeart and category
            // when CurrentFilm links to it.
            migrateCurrentFilm(schema)

            migrateSpecial(schema)

            migrateShowTime(schema)

            migrateConcessionItem(schema)

            migrateConcession(schema)

            migrateDrinkAndBite(schema)

            // The rename keeps Ebillet's data and links under the name Ticket before migrateTicket
            // reads that class. When no Ebillet class exists, migrateTicket works on whatever
            // Ticket class is present. This call has no try block of its own.
            if (schema.get("Ebillet") != null) {
                schema.rename("Ebillet","Ticket")
            }

            migrateTicket(schema)

            migrateNews(schema)

            migrateEcard(schema)

            migrateFriendRequest(schema)

            migrateCinema(schema)

            migrateConnectionToken(schema)

            // This is the last step; after migrate returns, Realm records the new schema version.
            migratePatchCinemaFavorite(schema)
        }
    }
}
