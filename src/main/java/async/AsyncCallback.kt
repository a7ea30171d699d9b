package async

/** The completion that an asynchronous display step is resumed with once it is done. */
interface AsyncCallback
