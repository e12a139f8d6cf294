package app.database.dao

/**
 * Base of the DAOs that save rows with [insertUnupdated] (update each row, insert those that
 * matched none).
 */
interface Author
