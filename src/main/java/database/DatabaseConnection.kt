package database

/**
 * An open connection to a database, handed to the statement bodies of the data access objects
 * (`*Dao_Impl`) that run their SQL on it.
 */
interface DatabaseConnection
