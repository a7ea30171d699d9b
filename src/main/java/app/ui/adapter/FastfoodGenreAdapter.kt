/*
 * Runs one of two row layouts, chosen by kind: 0 shows an order's concession items with their
 * price and currency, and any other value shows genres from a map keyed by Tag, tinted by each
 * genre's colour and clickable. Both data and extra are untyped, and every method casts them
 * according to kind, so their real types must match the kind passed in. The secondary constructors
 * set context and data. Using the primary constructor alone leaves them unset, and the first
 * getItemCount or onCreateViewHolder then throws.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.GenreListener
import ch.qos.logback.classic.Logger
import com.galvitia.cgp.data.model.db.Tag
import com.galvitia.cgp.data.model.db.tunnel.ConcessionItem
import com.galvitia.cgp.databinding.AdapterGenreItemBinding
import com.galvitia.cgp.databinding.ViewPriceOrderFastfoodItemBinding
import com.galvitia.cgp.utils.AppLogger

class FastfoodGenreAdapter(kind:Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fixed for the adapter's life: item count, view type and binding all branch on it.
     */
    private val kind :Int = kind
    lateinit var context: Context
    /**
     * For kind 0 this must really be an ArrayList, since getItemCount and onBindViewHolder cast it
     * to one. For other kinds it must be a Map with Tag keys.
     */
    lateinit var data : Any
    /**
     * For kind 0 this is the currency text, or null. Otherwise it must be a GenreListener, because
     * binding casts it without a null check.
     */
    var extra : Any? = null

    /**
     * The concession items of one order (kind 0), their prices followed by [currency].
     */
    constructor(items: MutableList<ConcessionItem>, context: Context, currency: String?) : this(0) {
        this.context = context
        data = items
        extra = currency
    }

    /**
     * The genres of the explorer (kind 1): [data] maps each genre's tag to its shows, and a tap
     * goes to [extra], a GenreListener. [isMovieRoomsVisible] is what the explorer asks for;
     * the genre rows draw the same either way.
     */
    constructor(mContext: Context, data: Any, extra: Any?, isMovieRoomsVisible: Boolean) : this(1) {
        context = mContext
        this.data = data
        this.extra = extra
    }

    /** The list of rows: the order's concession items for kind 0. */
    val items: Any
        get() = data

    /**
     * Returns the list size for kind 0, or the number of map keys, one row per genre.
     */
    override fun getItemCount(): Int {
        return when(kind){
            0 ->{
                (data as ArrayList<ConcessionItem>).size
            }else->{
             (data as Map<Tag, *>).size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(kind){
            0 ->{
                // For kind 0, a holder of any other type is left unbound rather than failing.
                if(holder is PriceOrderFastfoodViewHolder){
                    // Keeps this holder out of the shared recycled pool, so its views are never
                    // reused for another position.
                    holder.setIsRecyclable(false)
                    val infoFastfood = (data as ArrayList<ConcessionItem>)[position]
                    val unity = extra as String?
                    val binding = holder.binding
                    binding.fastfoodTitleTextview.text = infoFastfood.label
                    // The result is the price, a space, then the currency. With a null currency
                    // the text ends in that trailing space.
                    binding.priceFastfoodTextview.text = "${infoFastfood.finalPrice} ${unity ?: ""}"
                }

            }else ->{
                val genreHolder = holder as GenreItemViewHolder
                genreHolder.setIsRecyclable(false)
                // Rows follow the map's key iteration order. For example, a LinkedHashMap keeps
                // insertion order. The key list is rebuilt on every bind.
                val genre = (data as Map<Tag, *>).keys.asSequence().toList()[position]
                val onClickListener= (extra as GenreListener)
                val binding = genreHolder.binding
                // The tapped genre is captured per bind, and the listener receives the Tag itself.
                binding.root.setOnClickListener { onClickListener.onClickGenre(genre) }
                binding.textviewTitleGenre.text = genre.title
                // Color.parseColor throws IllegalArgumentException for an unrecognised colour
                // string. The catch logs the bad value and leaves the background unchanged, as a
                // null colour does.
                try {
                    val genreColor = genre.genreColor
                    if (genreColor != null) {
                        binding.constraintLayout.setBackgroundColor(Color.parseColor(genreColor))
                    }
                } catch (e: Exception) {
                    val message = "Problem with genreColor = " + genre.genreColor
                    // The logger may be null; then only the stack trace is printed.
                    val logger: Logger? = AppLogger.logger
                    logger?.error("Genre : $message")
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       // viewType is ignored; kind alone picks the layout for every row.
       return when(kind){
            0 ->{
                val binding = ViewPriceOrderFastfoodItemBinding.inflate(LayoutInflater.from(context), parent, false)
                PriceOrderFastfoodViewHolder(binding, context)
            }else->{
                val binding = AdapterGenreItemBinding.inflate(LayoutInflater.from(context), parent, false)
                GenreItemViewHolder(binding, context)
           }
       }
    }
}
