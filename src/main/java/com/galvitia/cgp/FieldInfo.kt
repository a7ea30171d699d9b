package com.galvitia.cgp

/**
 * A field that CinemaRealmMigration adds: isRequired is 0 (the type's own nullability), 1
 * (required) or 2 (added, then made nullable); fieldType must be a Class.
 */
class FieldInfo(
    val isRequired: Int,
    val fieldName: String,
    val fieldType: Any
)
