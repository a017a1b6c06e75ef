// Forwards the scrambled name of Apache HttpClient's HttpParams.setParameter (a served library), so its callers keep their lines.
package U6

import org.apache.http.params.HttpParams

fun HttpParams.e(name: String, value: Any?): HttpParams = setParameter(name, value)
