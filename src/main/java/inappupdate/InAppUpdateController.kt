package inappupdate

/** The in-app update helper of the main screen, under the name its install listener knows it by. */
typealias InAppUpdateController = appupdate.InAppUpdateHelper
