package mappers

import com.calnovo.services.model.response.CategoryDto
import sh.Category

/** The server's category as the app keeps it. */
fun CategoryDto.toDomainCategory(): Category = Category(id, name, imageUrl, icon)
