package app.items

/** A plain callback with no argument, as the library page's restart action casts it. */
typealias ItemLambda = () -> Unit
