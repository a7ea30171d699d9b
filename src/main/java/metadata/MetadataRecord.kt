package metadata

import java.nio.ByteBuffer

/**
 * The metadata block that AppHelpers.findFontMetadata finds in a font file: the buffer it reads
 * from, where the block starts, where its table of entries lies and how many entries that table
 * holds.
 */
class MetadataRecord {
    var buffer: ByteBuffer? = null
    var startPos: Int = 0
    var offset: Int = 0
    var count: Int = 0
}
