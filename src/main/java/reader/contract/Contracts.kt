package reader.contract

/** The reader's contract roots: the reader-side interfaces of this package extend these. */
interface Callback

interface Observer

interface Listener
