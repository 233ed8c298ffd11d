package model

/**
 * The error body of a Braintree GraphQL request, read with Gson: each error with its message and
 * the gateway's legacy processor code (81707, for example, is a wrong CVV).
 */
class GraphQlErrorResponse(val errors: List<GraphQlError> = emptyList()) {

    class GraphQlError(val message: String? = null, val extensions: Extensions = Extensions())

    class Extensions(val legacyCode: Int = 0)
}
