/*
 * Fragment that offers a VIP upgrade for a movie. It sizes its background and arrow from the
 * heights of its parent and of a footer found in the grandparent, and asks the question using the
 * movie's name. Buy and skip both go to the hosting TicketActivity's applyVipUpsell. Taps on the
 * other views open a fixed trailer or a gallery of four fixed images. newInstance wraps the movie
 * with Parceler under the key "movie", and onViewCreated unwraps it from the same key.
 */
package net.cytenix.Pathe2.ticket

import org.parceler.Parcels

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.Movie
import net.cytenix.Pathe2.home.ContentFragment
import net.cytenix.Pathe2.movie.MovieImagesDialog
import net.cytenix.Pathe2.movie.PlayerActivity

class VipUpsellFragment : ContentFragment() {

	companion object {
		/**
		 * The order matters: showImageDialog's index picks from this list, matching vipImage1 to
		 * vipImage4.
		 */
		private val vipImageUrls = listOf(
				"https://media.cinema.example/gfx_content/Upsell/VIPBreda1.jpg",
				"https://media.cinema.example/gfx_content/Upsell/VIPBreda3.jpg",
				"https://media.cinema.example/gfx_content/Upsell/VIPBreda4.jpg",
				"https://media.cinema.example/gfx_content/Upsell/VIPBreda5.jpg")

		fun newInstance(movie: Movie): VipUpsellFragment {
			val fragment = VipUpsellFragment()

			val args = Bundle()
			// Parcels.wrap makes the Movie storable in the Bundle.
			args.putParcelable("movie", Parcels.wrap(movie))
			fragment.arguments = args

			return fragment
		}
	}

	@JvmField @BindView(R.id.background) var background: View? = null
	@JvmField @BindView(R.id.arrow_down) var arrowDown: View? = null

	@JvmField @BindView(R.id.vip_question) var vipQuestion: TextView? = null

	@JvmField @BindView(R.id.vip_cta_buy) var buyButton: Button? = null
	@JvmField @BindView(R.id.vip_cta_skip) var skipButton: Button? = null

	@JvmField @BindView(R.id.vip_video) var videoImage: View? = null
	@JvmField @BindView(R.id.vip_image_1) var vipImage1: View? = null
	@JvmField @BindView(R.id.vip_image_2) var vipImage2: View? = null
	@JvmField @BindView(R.id.vip_image_3) var vipImage3: View? = null
	@JvmField @BindView(R.id.vip_image_4) var vipImage4: View? = null

	private var unbinder3: Unbinder? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.fragment_vip, container, false)
	}

	override fun onDestroyView() {
		// Releases the views bound in onViewCreated.
		super.onDestroyView()
		unbinder3?.unbind()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		unbinder3 = ButterKnife.bind(this, view)

		// Determine the height taken by the footer.
		var footerHeight = 0
		// This expects the fragment's view to sit two levels below a ViewGroup containing
		// R.id.footer, or the casts or lookup fail. The heights come from the last layout pass.
		with(((view.parent as View).parent as ViewGroup).findViewById<View>(R.id.footer)) {
			val lp = layoutParams as? ViewGroup.MarginLayoutParams
			footerHeight = height + (lp?.bottomMargin ?: 0)
		}
		// Example: a footer height of 120 plus a bottom margin of 16 plus a parent height of 800
		// gives 936.
		val upsellHeight = (footerHeight) + (view.parent as View).height

		// Fix the position of the arrow and the size of the background.
		arrowDown?.apply {
			(layoutParams as ViewGroup.MarginLayoutParams).topMargin =
					upsellHeight - layoutParams.height - 32
		}
		// The background is stretched over the full upsell height, including the footer area.
		background?.run { layoutParams?.height = upsellHeight }

		// Determine and show the movie being bought.
		val movie = Parcels.unwrap<Movie>(requireArguments().getParcelable<Parcelable>("movie"))
		vipQuestion?.text = getString(R.string.vip_question, movie.name)

		// Skip or buy the VIP upsell.
		skipButton?.setOnClickListener {
			// Only a TicketActivity host reacts; any other host ignores the tap.
			this@VipUpsellFragment.activity?.run {
				if (this is TicketActivity) {
					applyVipUpsell(false)
				}
			}
		}
		// The same as skip, but it accepts the upgrade.
		buyButton?.setOnClickListener {
			this@VipUpsellFragment.activity?.run {
				if (this is TicketActivity) {
					applyVipUpsell(true)
				}
			}
		}

		videoImage?.setOnClickListener {
			val url = "https://video.cinema.example/web/VIP_Breda_TRL_web720p_20180828023136.mp4"
			PlayerActivity.startForUrl(requireContext(), url, getString(R.string.vip_arrangement_trailer))
		}

		// Indices 0 to 3 select the matching URL from vipImageUrls.
		vipImage1?.setOnClickListener { showImageDialog(0) }
		vipImage2?.setOnClickListener { showImageDialog(1) }
		vipImage3?.setOnClickListener { showImageDialog(2) }
		vipImage4?.setOnClickListener { showImageDialog(3) }
	}

	private fun showImageDialog(index: Int) {
		// Nothing is shown once the fragment is detached and activity is null. The dialog opens on
		// the list at the tapped index.
		activity?.supportFragmentManager?.let {
			MovieImagesDialog.createForUrls(vipImageUrls, Content.Type.TRAILERS, index)
					.show(it, null)
		}
	}
}
