package emotions

import net.cytenix.Pathe2.R

/**
 * The mark of an emotion given to a film: 1 disappointed, 2 liked, 3 loved; anything else (none
 * given yet) the "add an emotion" mark. [isSame] asks for the mark of the emotion chosen (filled),
 * otherwise its outline.
 */
fun getIconResourceIdFromEmotionId(isSame: Boolean, emotionId: Int?): Int = when (emotionId) {
    1 -> if (isSame) R.drawable.ic_emotion_disappointed_selected else R.drawable.ic_emotion_disappointed
    2 -> if (isSame) R.drawable.ic_emotion_liked_selected else R.drawable.ic_emotion_liked
    3 -> if (isSame) R.drawable.ic_emotion_loved_selected else R.drawable.ic_emotion_loved
    else -> R.drawable.ic_emotion_add
}
