/*
 * Converts between the Room user row and UserInformation in both directions, copying the same five
 * fields unchanged.
 */
package app.user

import user.UserInformation

object UserEntityMapper {
    fun toUserInformation(entity: UserEntity): UserInformation =
        UserInformation(entity.id, entity.email, entity.firstName, entity.lastName, entity.remoteIdentifier)

    fun toEntity(user: UserInformation): UserEntity =
        UserEntity(user.id, user.email, user.firstName, user.lastName, user.remoteIdentifier)
}
