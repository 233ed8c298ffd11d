package mappers

import com.calnovo.services.model.response.CategoryDto
import sh.Category

/** The server's category as the app keeps it; the server sends no image for a category. */
fun CategoryDto.toDomainCategory(): Category = Category(id, name, null, icon)
