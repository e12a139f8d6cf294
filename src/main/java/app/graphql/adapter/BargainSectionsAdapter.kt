/*
 * Converts the bargain sections of a GraphQL response between JSON and the Data2 model, in both
 * directions. The top-level adapter reads or writes six keys, each holding a nullable list, and
 * hands every list element to a private item adapter; that adapter in turn delegates to a banner
 * adapter and a series adapter. All six item adapters share one shape: __typename, banner and
 * series are required, banner requires databaseId and imageUrl but not linkUrl, and series
 * requires a SeriesId scalar and a title. The obj(), list() and nullable() wrappers produce the
 * braces and brackets around nested values, so each inner fromJson and toJson handles only the
 * keys inside an object that is already open. Series ids go through the adapter that
 * customScalarAdapters supplies for SeriesIdType, so parsing relies on that adapter being
 * registered.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.LimitedCampaignQuery.Data2
import app.cyvezo.schema.SeriesIdType

/**
 * 割引記事データを取得するための Adapter。各セクションのリストは null を許容し、
 * キーが欠けている場合も null として表現される。
 */
object BargainSectionsAdapter : Adapter<Data2> {
	/**
	 * Positions in this list are the values selectName returns and the when branches in fromJson
	 * match on, so 0 is freeAndContinuationBargainEndToday and 5 is topicSeriesBargain. Inserting
	 * or reordering an entry without renumbering the branches would store a section in the wrong
	 * variable.
	 */
	private val RESPONSE_NAMES = listOf(
		"freeAndContinuationBargainEndToday",
		"everyDayFreeSerialEndToday",
		"topicSeriesBargainEndToday",
		"freeAndContinuationBargain",
		"everyDayFreeSerial",
		"topicSeriesBargain",
	)

	/**
	 * Reads the six section keys from an object the caller has already opened, because no
	 * beginObject or endObject is issued here. Keys may arrive in any order, since each is matched
	 * by name rather than by position. A key that never appears leaves its variable null, so
	 * {"everyDayFreeSerial": []} gives a Data2 with an empty everyDayFreeSerial list and the other
	 * five sections null.
	 */
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2 {
		// Every section starts as null and is overwritten only when its key is read; if the same
		// key appeared twice, the later value would replace the earlier one.
		var freeAndContinuationBargainEndToday: List<Data2.FreeAndContinuationBargainEndToday>? = null
		var everyDayFreeSerialEndToday: List<Data2.EveryDayFreeSerialEndToday>? = null
		var topicSeriesBargainEndToday: List<Data2.TopicSeriesBargainEndToday>? = null
		var freeAndContinuationBargain: List<Data2.FreeAndContinuationBargain>? = null
		var everyDayFreeSerial: List<Data2.EveryDayFreeSerial>? = null
		var topicSeriesBargain: List<Data2.TopicSeriesBargain>? = null

		// selectName reads the next key and returns its index in RESPONSE_NAMES, skipping keys
		// that are not listed. Once the object has no more keys it returns a value no branch
		// matches, which takes the else branch and ends the loop.
		loop@ while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				// The wrappers apply from the inside out: obj() opens and closes each element's
				// braces around the item adapter, list() reads the surrounding array element by
				// element, and nullable() accepts a JSON null for the whole section. The result is
				// a nullable list of non-null items, and toJson mirrors the same chain.
				0 -> freeAndContinuationBargainEndToday = FreeAndContinuationBargainEndTodayAdapter
					.obj()
					.list()
					.nullable()
					.fromJson(reader, customScalarAdapters)
				1 -> everyDayFreeSerialEndToday = EveryDayFreeSerialEndTodayAdapter
					.obj()
					.list()
					.nullable()
					.fromJson(reader, customScalarAdapters)
				2 -> topicSeriesBargainEndToday = TopicSeriesBargainEndTodayAdapter
					.obj()
					.list()
					.nullable()
					.fromJson(reader, customScalarAdapters)
				3 -> freeAndContinuationBargain = FreeAndContinuationBargainAdapter
					.obj()
					.list()
					.nullable()
					.fromJson(reader, customScalarAdapters)
				4 -> everyDayFreeSerial = EveryDayFreeSerialAdapter
					.obj()
					.list()
					.nullable()
					.fromJson(reader, customScalarAdapters)
				5 -> topicSeriesBargain = TopicSeriesBargainAdapter
					.obj()
					.list()
					.nullable()
					.fromJson(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		// No section is checked with missingField, so an absent or null section passes through as
		// null instead of failing the parse, unlike the required fields of the nested adapters.
		return Data2(
			freeAndContinuationBargainEndToday = freeAndContinuationBargainEndToday,
			everyDayFreeSerialEndToday = everyDayFreeSerialEndToday,
			topicSeriesBargainEndToday = topicSeriesBargainEndToday,
			freeAndContinuationBargain = freeAndContinuationBargain,
			everyDayFreeSerial = everyDayFreeSerial,
			topicSeriesBargain = topicSeriesBargain,
		)
	}

	/**
	 * Writes the six keys into an object the caller has opened and will close, always in
	 * RESPONSE_NAMES order and always all six, because nullable() writes an explicit null for an
	 * absent section. Reading {"everyDayFreeSerial": []} and writing it back therefore gives six
	 * keys: five null and one an empty array.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2) {
		// Each writer.name call must come directly before its value, because the writer pairs the
		// pending name with the next value written; swapping the two calls would break that
		// pairing.
		writer.name("freeAndContinuationBargainEndToday")
		FreeAndContinuationBargainEndTodayAdapter
			.obj()
			.list()
			.nullable()
			.toJson(writer, customScalarAdapters, value.freeAndContinuationBargainEndToday)
		writer.name("everyDayFreeSerialEndToday")
		EveryDayFreeSerialEndTodayAdapter
			.obj()
			.list()
			.nullable()
			.toJson(writer, customScalarAdapters, value.everyDayFreeSerialEndToday)
		writer.name("topicSeriesBargainEndToday")
		TopicSeriesBargainEndTodayAdapter
			.obj()
			.list()
			.nullable()
			.toJson(writer, customScalarAdapters, value.topicSeriesBargainEndToday)
		writer.name("freeAndContinuationBargain")
		FreeAndContinuationBargainAdapter
			.obj()
			.list()
			.nullable()
			.toJson(writer, customScalarAdapters, value.freeAndContinuationBargain)
		writer.name("everyDayFreeSerial")
		EveryDayFreeSerialAdapter
			.obj()
			.list()
			.nullable()
			.toJson(writer, customScalarAdapters, value.everyDayFreeSerial)
		writer.name("topicSeriesBargain")
		TopicSeriesBargainAdapter
			.obj()
			.list()
			.nullable()
			.toJson(writer, customScalarAdapters, value.topicSeriesBargain)
	}

	/**
	 * Converts one element of the freeAndContinuationBargainEndToday list. It reads and writes
	 * only the keys inside the element, because the obj() in the parent chain opens and closes the
	 * braces, and it needs all three of __typename, banner and series to be present.
	 */
	private object FreeAndContinuationBargainEndTodayAdapter : Adapter<Data2.FreeAndContinuationBargainEndToday> {
		/**
		 * Indices 0, 1 and 2 here correspond to the when branches below; every item adapter in
		 * this file uses the same three names.
		 */
		private val RESPONSE_NAMES = listOf("__typename", "banner", "series")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.FreeAndContinuationBargainEndToday {
			var __typename: String? = null
			var banner: Data2.FreeAndContinuationBargainEndToday.Banner? = null
			var series: Data2.FreeAndContinuationBargainEndToday.Series? = null

			loop@ while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					// __typename is read as a plain string and stored unchanged; nothing in this
					// adapter picks a type by its value.
					0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
					// banner and series are nested objects, so their adapters are wrapped in obj()
					// to consume the braces, and each inner adapter reads only the keys between
					// them.
					1 -> banner = FreeAndContinuationBargainEndTodayBannerAdapter
						.obj()
						.fromJson(reader, customScalarAdapters)
					2 -> series = FreeAndContinuationBargainEndTodaySeriesAdapter
						.obj()
						.fromJson(reader, customScalarAdapters)
					else -> break@loop
				}
			}
			// missingField throws and never returns, which is also why the three variables count
			// as non-null when they reach the constructor below. For an element such as
			// {"__typename": "X", "banner": {...}}, the series check fails and the exception
			// propagates out of this fromJson and the list adapter above it.
			if (__typename == null) {
				missingField(reader, "__typename")
			}
			if (banner == null) {
				missingField(reader, "banner")
			}
			if (series == null) {
				missingField(reader, "series")
			}

			return Data2.FreeAndContinuationBargainEndToday(
				__typename = __typename,
				banner = banner,
				series = series,
			)
		}

		/**
		 * Writes the three fields in a fixed order, whatever order they were read in. The banner
		 * and series objects get their braces from obj(), while this element's own braces come
		 * from the caller's obj().
		 */
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.FreeAndContinuationBargainEndToday) {
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			writer.name("banner")
			FreeAndContinuationBargainEndTodayBannerAdapter
				.obj()
				.toJson(writer, customScalarAdapters, value.banner)
			writer.name("series")
			FreeAndContinuationBargainEndTodaySeriesAdapter
				.obj()
				.toJson(writer, customScalarAdapters, value.series)
		}

		/**
		 * Maps a banner object inside a freeAndContinuationBargainEndToday element; databaseId and
		 * imageUrl are required strings, while linkUrl may be absent or JSON null.
		 */
		private object FreeAndContinuationBargainEndTodayBannerAdapter : Adapter<Data2.FreeAndContinuationBargainEndToday.Banner> {
			private val RESPONSE_NAMES = listOf("databaseId", "imageUrl", "linkUrl")

			override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.FreeAndContinuationBargainEndToday.Banner {
				var databaseId: String? = null
				var imageUrl: String? = null
				var linkUrl: String? = null

				loop@ while (true) {
					when (reader.selectName(RESPONSE_NAMES)) {
						0 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
						1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
						// NullableStringAdapter accepts a JSON null, and linkUrl has no
						// missingField check below, so a banner without a link parses with linkUrl
						// set to null.
						2 -> linkUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						else -> break@loop
					}
				}
				// Only databaseId and imageUrl are enforced: a banner {"databaseId": "1"} without
				// imageUrl fails here, while one with both fields and no linkUrl succeeds.
				if (databaseId == null) {
					missingField(reader, "databaseId")
				}
				if (imageUrl == null) {
					missingField(reader, "imageUrl")
				}

				return Data2.FreeAndContinuationBargainEndToday.Banner(
					databaseId = databaseId,
					imageUrl = imageUrl,
					linkUrl = linkUrl,
				)
			}

			/**
			 * linkUrl is always written through NullableStringAdapter, so a null link appears as
			 * an explicit null key rather than being left out.
			 */
			override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.FreeAndContinuationBargainEndToday.Banner) {
				writer.name("databaseId")
				StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
				writer.name("imageUrl")
				StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
				writer.name("linkUrl")
				NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkUrl)
			}

		}

		/**
		 * Maps the series object of a freeAndContinuationBargainEndToday element, where databaseId
		 * is a SeriesId custom scalar and title is a required string.
		 */
		private object FreeAndContinuationBargainEndTodaySeriesAdapter : Adapter<Data2.FreeAndContinuationBargainEndToday.Series> {
			private val RESPONSE_NAMES = listOf("databaseId", "title")

			override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.FreeAndContinuationBargainEndToday.Series {
				var databaseId: SeriesId? = null
				var title: String? = null

				loop@ while (true) {
					when (reader.selectName(RESPONSE_NAMES)) {
						// The SeriesId value is parsed by the adapter registered in
						// customScalarAdapters for SeriesIdType, so that registration decides the
						// JSON form of the id.
						0 -> databaseId = customScalarAdapters
							.responseAdapterFor<SeriesId>(SeriesIdType.type)
							.fromJson(reader, customScalarAdapters)
						1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
						else -> break@loop
					}
				}
				// Both fields are required, and the checks run in this order, so a series object
				// with neither field reports databaseId, not title.
				if (databaseId == null) {
					missingField(reader, "databaseId")
				}
				if (title == null) {
					missingField(reader, "title")
				}

				return Data2.FreeAndContinuationBargainEndToday.Series(
					databaseId = databaseId,
					title = title,
				)
			}

			override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.FreeAndContinuationBargainEndToday.Series) {
				writer.name("databaseId")
				// Writing uses the same registered SeriesIdType adapter as reading, so an id
				// parsed by fromJson is written back in the form that adapter produces.
				customScalarAdapters
					.responseAdapterFor<SeriesId>(SeriesIdType.type)
					.toJson(writer, customScalarAdapters, value.databaseId)
				writer.name("title")
				StringAdapter.toJson(writer, customScalarAdapters, value.title)
			}

		}

	}

	/**
	 * Converts one element of the everyDayFreeSerialEndToday section. Its fields, required checks
	 * and write order match the freeAndContinuationBargainEndToday item, but it builds the
	 * EveryDayFreeSerialEndToday types, so it is a separate adapter.
	 */
	private object EveryDayFreeSerialEndTodayAdapter : Adapter<Data2.EveryDayFreeSerialEndToday> {
		private val RESPONSE_NAMES = listOf("__typename", "banner", "series")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.EveryDayFreeSerialEndToday {
			var __typename: String? = null
			var banner: Data2.EveryDayFreeSerialEndToday.Banner? = null
			var series: Data2.EveryDayFreeSerialEndToday.Series? = null

			loop@ while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
					1 -> banner = EveryDayFreeSerialEndTodayBannerAdapter
						.obj()
						.fromJson(reader, customScalarAdapters)
					2 -> series = EveryDayFreeSerialEndTodaySeriesAdapter
						.obj()
						.fromJson(reader, customScalarAdapters)
					else -> break@loop
				}
			}
			// Each missing required field throws at once, so when banner and series are both
			// absent only banner is reported, because it is checked first.
			if (__typename == null) {
				missingField(reader, "__typename")
			}
			if (banner == null) {
				missingField(reader, "banner")
			}
			if (series == null) {
				missingField(reader, "series")
			}

			return Data2.EveryDayFreeSerialEndToday(
				__typename = __typename,
				banner = banner,
				series = series,
			)
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.EveryDayFreeSerialEndToday) {
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			writer.name("banner")
			EveryDayFreeSerialEndTodayBannerAdapter
				.obj()
				.toJson(writer, customScalarAdapters, value.banner)
			writer.name("series")
			EveryDayFreeSerialEndTodaySeriesAdapter
				.obj()
				.toJson(writer, customScalarAdapters, value.series)
		}

		/**
		 * Reads the banner of an everyDayFreeSerialEndToday element. The obj() wrapper in the
		 * parent handles the braces, and linkUrl is the only optional field.
		 */
		private object EveryDayFreeSerialEndTodayBannerAdapter : Adapter<Data2.EveryDayFreeSerialEndToday.Banner> {
			private val RESPONSE_NAMES = listOf("databaseId", "imageUrl", "linkUrl")

			override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.EveryDayFreeSerialEndToday.Banner {
				var databaseId: String? = null
				var imageUrl: String? = null
				var linkUrl: String? = null

				loop@ while (true) {
					when (reader.selectName(RESPONSE_NAMES)) {
						0 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
						1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
						// An absent linkUrl and a null one both end as null here: the variable
						// starts null, and NullableStringAdapter maps a JSON null to null.
						2 -> linkUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						else -> break@loop
					}
				}
				if (databaseId == null) {
					missingField(reader, "databaseId")
				}
				if (imageUrl == null) {
					missingField(reader, "imageUrl")
				}

				return Data2.EveryDayFreeSerialEndToday.Banner(
					databaseId = databaseId,
					imageUrl = imageUrl,
					linkUrl = linkUrl,
				)
			}

			override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.EveryDayFreeSerialEndToday.Banner) {
				writer.name("databaseId")
				StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
				writer.name("imageUrl")
				StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
				writer.name("linkUrl")
				NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkUrl)
			}

		}

		/**
		 * Reads the series of an everyDayFreeSerialEndToday element, using the SeriesIdType
		 * adapter for databaseId and a plain string for title.
		 */
		private object EveryDayFreeSerialEndTodaySeriesAdapter : Adapter<Data2.EveryDayFreeSerialEndToday.Series> {
			private val RESPONSE_NAMES = listOf("databaseId", "title")

			override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.EveryDayFreeSerialEndToday.Series {
				var databaseId: SeriesId? = null
				var title: String? = null

				loop@ while (true) {
					when (reader.selectName(RESPONSE_NAMES)) {
						// responseAdapterFor is looked up on every call rather than kept in this
						// object, so each parse uses the adapter from the customScalarAdapters it
						// was given.
						0 -> databaseId = customScalarAdapters
							.responseAdapterFor<SeriesId>(SeriesIdType.type)
							.fromJson(reader, customScalarAdapters)
						1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
						else -> break@loop
					}
				}
				if (databaseId == null) {
					missingField(reader, "databaseId")
				}
				if (title == null) {
					missingField(reader, "title")
				}

				return Data2.EveryDayFreeSerialEndToday.Series(
					databaseId = databaseId,
					title = title,
				)
			}

			/**
			 * Writes databaseId and then title; the enclosing braces come from the obj() call in
			 * the parent's toJson.
			 */
			override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.EveryDayFreeSerialEndToday.Series) {
				writer.name("databaseId")
				customScalarAdapters
					.responseAdapterFor<SeriesId>(SeriesIdType.type)
					.toJson(writer, customScalarAdapters, value.databaseId)
				writer.name("title")
				StringAdapter.toJson(writer, customScalarAdapters, value.title)
			}

		}

	}

	/**
	 * Converts one element of the topicSeriesBargainEndToday section, with the same required
	 * __typename, banner and series as the other item adapters, and produces
	 * TopicSeriesBargainEndToday values.
	 */
	private object TopicSeriesBargainEndTodayAdapter : Adapter<Data2.TopicSeriesBargainEndToday> {
		private val RESPONSE_NAMES = listOf("__typename", "banner", "series")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.TopicSeriesBargainEndToday {
			var __typename: String? = null
			var banner: Data2.TopicSeriesBargainEndToday.Banner? = null
			var series: Data2.TopicSeriesBargainEndToday.Series? = null

			loop@ while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
					1 -> banner = TopicSeriesBargainEndTodayBannerAdapter
						.obj()
						.fromJson(reader, customScalarAdapters)
					2 -> series = TopicSeriesBargainEndTodaySeriesAdapter
						.obj()
						.fromJson(reader, customScalarAdapters)
					else -> break@loop
				}
			}
			// The checks run only after the loop has read every key, so a required field may
			// appear anywhere in the element, including after keys this adapter does not know.
			if (__typename == null) {
				missingField(reader, "__typename")
			}
			if (banner == null) {
				missingField(reader, "banner")
			}
			if (series == null) {
				missingField(reader, "series")
			}

			return Data2.TopicSeriesBargainEndToday(
				__typename = __typename,
				banner = banner,
				series = series,
			)
		}

		/**
		 * For a value produced by fromJson, the same three keys are written back, in the order
		 * __typename, banner, series.
		 */
		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.TopicSeriesBargainEndToday) {
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			writer.name("banner")
			TopicSeriesBargainEndTodayBannerAdapter
				.obj()
				.toJson(writer, customScalarAdapters, value.banner)
			writer.name("series")
			TopicSeriesBargainEndTodaySeriesAdapter
				.obj()
				.toJson(writer, customScalarAdapters, value.series)
		}

		/**
		 * Maps the banner inside a topicSeriesBargainEndToday element, enforcing databaseId and
		 * imageUrl and leaving linkUrl optional.
		 */
		private object TopicSeriesBargainEndTodayBannerAdapter : Adapter<Data2.TopicSeriesBargainEndToday.Banner> {
			private val RESPONSE_NAMES = listOf("databaseId", "imageUrl", "linkUrl")

			override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.TopicSeriesBargainEndToday.Banner {
				var databaseId: String? = null
				var imageUrl: String? = null
				var linkUrl: String? = null

				loop@ while (true) {
					when (reader.selectName(RESPONSE_NAMES)) {
						0 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
						1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
						2 -> linkUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						else -> break@loop
					}
				}
				if (databaseId == null) {
					missingField(reader, "databaseId")
				}
				if (imageUrl == null) {
					missingField(reader, "imageUrl")
				}

				return Data2.TopicSeriesBargainEndToday.Banner(
					databaseId = databaseId,
					imageUrl = imageUrl,
					linkUrl = linkUrl,
				)
			}

			override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.TopicSeriesBargainEndToday.Banner) {
				writer.name("databaseId")
				StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
				writer.name("imageUrl")
				StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
				writer.name("linkUrl")
				NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkUrl)
			}

		}

		/**
		 * Maps the series inside a topicSeriesBargainEndToday element; its SeriesId comes from the
		 * scalar adapter registered for SeriesIdType.
		 */
		private object TopicSeriesBargainEndTodaySeriesAdapter : Adapter<Data2.TopicSeriesBargainEndToday.Series> {
			private val RESPONSE_NAMES = listOf("databaseId", "title")

			override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.TopicSeriesBargainEndToday.Series {
				var databaseId: SeriesId? = null
				var title: String? = null

				loop@ while (true) {
					when (reader.selectName(RESPONSE_NAMES)) {
						0 -> databaseId = customScalarAdapters
							.responseAdapterFor<SeriesId>(SeriesIdType.type)
							.fromJson(reader, customScalarAdapters)
						1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
						else -> break@loop
					}
				}
				if (databaseId == null) {
					missingField(reader, "databaseId")
				}
				if (title == null) {
					missingField(reader, "title")
				}

				return Data2.TopicSeriesBargainEndToday.Series(
					databaseId = databaseId,
					title = title,
				)
			}

			override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.TopicSeriesBargainEndToday.Series) {
				writer.name("databaseId")
				customScalarAdapters
					.responseAdapterFor<SeriesId>(SeriesIdType.type)
					.toJson(writer, customScalarAdapters, value.databaseId)
				writer.name("title")
				StringAdapter.toJson(writer, customScalarAdapters, value.title)
			}

		}

	}

	/**
	 * Converts one element of the freeAndContinuationBargain section, the counterpart of the
	 * EndToday item adapter but bound to the FreeAndContinuationBargain types.
	 */
	private object FreeAndContinuationBargainAdapter : Adapter<Data2.FreeAndContinuationBargain> {
		private val RESPONSE_NAMES = listOf("__typename", "banner", "series")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.FreeAndContinuationBargain {
			var __typename: String? = null
			var banner: Data2.FreeAndContinuationBargain.Banner? = null
			var series: Data2.FreeAndContinuationBargain.Series? = null

			loop@ while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
					1 -> banner = FreeAndContinuationBargainBannerAdapter
						.obj()
						.fromJson(reader, customScalarAdapters)
					2 -> series = FreeAndContinuationBargainSeriesAdapter
						.obj()
						.fromJson(reader, customScalarAdapters)
					else -> break@loop
				}
			}
			// An element with all three keys present passes these checks; if any one is missing,
			// the parse stops with an exception naming that key.
			if (__typename == null) {
				missingField(reader, "__typename")
			}
			if (banner == null) {
				missingField(reader, "banner")
			}
			if (series == null) {
				missingField(reader, "series")
			}

			return Data2.FreeAndContinuationBargain(
				__typename = __typename,
				banner = banner,
				series = series,
			)
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.FreeAndContinuationBargain) {
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			writer.name("banner")
			FreeAndContinuationBargainBannerAdapter
				.obj()
				.toJson(writer, customScalarAdapters, value.banner)
			writer.name("series")
			FreeAndContinuationBargainSeriesAdapter
				.obj()
				.toJson(writer, customScalarAdapters, value.series)
		}

		/**
		 * Maps the banner inside a freeAndContinuationBargain element. databaseId is a plain
		 * string here, unlike the series databaseId, which is a SeriesId scalar.
		 */
		private object FreeAndContinuationBargainBannerAdapter : Adapter<Data2.FreeAndContinuationBargain.Banner> {
			private val RESPONSE_NAMES = listOf("databaseId", "imageUrl", "linkUrl")

			override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.FreeAndContinuationBargain.Banner {
				var databaseId: String? = null
				var imageUrl: String? = null
				var linkUrl: String? = null

				loop@ while (true) {
					when (reader.selectName(RESPONSE_NAMES)) {
						0 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
						1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
						2 -> linkUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						else -> break@loop
					}
				}
				if (databaseId == null) {
					missingField(reader, "databaseId")
				}
				if (imageUrl == null) {
					missingField(reader, "imageUrl")
				}

				return Data2.FreeAndContinuationBargain.Banner(
					databaseId = databaseId,
					imageUrl = imageUrl,
					linkUrl = linkUrl,
				)
			}

			override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.FreeAndContinuationBargain.Banner) {
				writer.name("databaseId")
				StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
				writer.name("imageUrl")
				StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
				writer.name("linkUrl")
				NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkUrl)
			}

		}

		/**
		 * Maps the series inside a freeAndContinuationBargain element and requires both databaseId
		 * and title.
		 */
		private object FreeAndContinuationBargainSeriesAdapter : Adapter<Data2.FreeAndContinuationBargain.Series> {
			private val RESPONSE_NAMES = listOf("databaseId", "title")

			override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.FreeAndContinuationBargain.Series {
				var databaseId: SeriesId? = null
				var title: String? = null

				loop@ while (true) {
					when (reader.selectName(RESPONSE_NAMES)) {
						0 -> databaseId = customScalarAdapters
							.responseAdapterFor<SeriesId>(SeriesIdType.type)
							.fromJson(reader, customScalarAdapters)
						1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
						else -> break@loop
					}
				}
				if (databaseId == null) {
					missingField(reader, "databaseId")
				}
				if (title == null) {
					missingField(reader, "title")
				}

				return Data2.FreeAndContinuationBargain.Series(
					databaseId = databaseId,
					title = title,
				)
			}

			override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.FreeAndContinuationBargain.Series) {
				writer.name("databaseId")
				customScalarAdapters
					.responseAdapterFor<SeriesId>(SeriesIdType.type)
					.toJson(writer, customScalarAdapters, value.databaseId)
				writer.name("title")
				StringAdapter.toJson(writer, customScalarAdapters, value.title)
			}

		}

	}

	/**
	 * Converts one element of the everyDayFreeSerial section, requiring __typename, banner and
	 * series and building EveryDayFreeSerial values.
	 */
	private object EveryDayFreeSerialAdapter : Adapter<Data2.EveryDayFreeSerial> {
		private val RESPONSE_NAMES = listOf("__typename", "banner", "series")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.EveryDayFreeSerial {
			var __typename: String? = null
			var banner: Data2.EveryDayFreeSerial.Banner? = null
			var series: Data2.EveryDayFreeSerial.Series? = null

			loop@ while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					// The when covers indices 0 to 2 only; any other value from selectName means
					// the element has no more keys to read.
					0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
					1 -> banner = EveryDayFreeSerialBannerAdapter
						.obj()
						.fromJson(reader, customScalarAdapters)
					2 -> series = EveryDayFreeSerialSeriesAdapter
						.obj()
						.fromJson(reader, customScalarAdapters)
					else -> break@loop
				}
			}
			if (__typename == null) {
				missingField(reader, "__typename")
			}
			if (banner == null) {
				missingField(reader, "banner")
			}
			if (series == null) {
				missingField(reader, "series")
			}

			return Data2.EveryDayFreeSerial(
				__typename = __typename,
				banner = banner,
				series = series,
			)
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.EveryDayFreeSerial) {
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			writer.name("banner")
			EveryDayFreeSerialBannerAdapter
				.obj()
				.toJson(writer, customScalarAdapters, value.banner)
			writer.name("series")
			EveryDayFreeSerialSeriesAdapter
				.obj()
				.toJson(writer, customScalarAdapters, value.series)
		}

		/**
		 * Maps the banner inside an everyDayFreeSerial element: two required strings and an
		 * optional linkUrl.
		 */
		private object EveryDayFreeSerialBannerAdapter : Adapter<Data2.EveryDayFreeSerial.Banner> {
			private val RESPONSE_NAMES = listOf("databaseId", "imageUrl", "linkUrl")

			override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.EveryDayFreeSerial.Banner {
				var databaseId: String? = null
				var imageUrl: String? = null
				var linkUrl: String? = null

				loop@ while (true) {
					when (reader.selectName(RESPONSE_NAMES)) {
						0 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
						1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
						2 -> linkUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						else -> break@loop
					}
				}
				if (databaseId == null) {
					missingField(reader, "databaseId")
				}
				if (imageUrl == null) {
					missingField(reader, "imageUrl")
				}

				return Data2.EveryDayFreeSerial.Banner(
					databaseId = databaseId,
					imageUrl = imageUrl,
					linkUrl = linkUrl,
				)
			}

			override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.EveryDayFreeSerial.Banner) {
				writer.name("databaseId")
				StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
				writer.name("imageUrl")
				StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
				writer.name("linkUrl")
				NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkUrl)
			}

		}

		/**
		 * Maps the series inside an everyDayFreeSerial element, with the id parsed by the
		 * SeriesIdType scalar adapter.
		 */
		private object EveryDayFreeSerialSeriesAdapter : Adapter<Data2.EveryDayFreeSerial.Series> {
			private val RESPONSE_NAMES = listOf("databaseId", "title")

			override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.EveryDayFreeSerial.Series {
				var databaseId: SeriesId? = null
				var title: String? = null

				loop@ while (true) {
					when (reader.selectName(RESPONSE_NAMES)) {
						0 -> databaseId = customScalarAdapters
							.responseAdapterFor<SeriesId>(SeriesIdType.type)
							.fromJson(reader, customScalarAdapters)
						1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
						else -> break@loop
					}
				}
				if (databaseId == null) {
					missingField(reader, "databaseId")
				}
				if (title == null) {
					missingField(reader, "title")
				}

				return Data2.EveryDayFreeSerial.Series(
					databaseId = databaseId,
					title = title,
				)
			}

			override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.EveryDayFreeSerial.Series) {
				writer.name("databaseId")
				customScalarAdapters
					.responseAdapterFor<SeriesId>(SeriesIdType.type)
					.toJson(writer, customScalarAdapters, value.databaseId)
				writer.name("title")
				StringAdapter.toJson(writer, customScalarAdapters, value.title)
			}

		}

	}

	/**
	 * Converts one element of the topicSeriesBargain section, the last of the six lists the
	 * top-level adapter reads, with the same required fields as the others.
	 */
	private object TopicSeriesBargainAdapter : Adapter<Data2.TopicSeriesBargain> {
		private val RESPONSE_NAMES = listOf("__typename", "banner", "series")

		override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.TopicSeriesBargain {
			var __typename: String? = null
			var banner: Data2.TopicSeriesBargain.Banner? = null
			var series: Data2.TopicSeriesBargain.Series? = null

			loop@ while (true) {
				when (reader.selectName(RESPONSE_NAMES)) {
					0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
					1 -> banner = TopicSeriesBargainBannerAdapter
						.obj()
						.fromJson(reader, customScalarAdapters)
					2 -> series = TopicSeriesBargainSeriesAdapter
						.obj()
						.fromJson(reader, customScalarAdapters)
					else -> break@loop
				}
			}
			// A failed check here aborts the whole Data2 parse, because the exception passes up
			// through the list and nullable wrappers; nullable() only tolerates a null section,
			// not a broken element inside it.
			if (__typename == null) {
				missingField(reader, "__typename")
			}
			if (banner == null) {
				missingField(reader, "banner")
			}
			if (series == null) {
				missingField(reader, "series")
			}

			return Data2.TopicSeriesBargain(
				__typename = __typename,
				banner = banner,
				series = series,
			)
		}

		override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.TopicSeriesBargain) {
			writer.name("__typename")
			StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
			writer.name("banner")
			TopicSeriesBargainBannerAdapter
				.obj()
				.toJson(writer, customScalarAdapters, value.banner)
			writer.name("series")
			TopicSeriesBargainSeriesAdapter
				.obj()
				.toJson(writer, customScalarAdapters, value.series)
		}

		/**
		 * Maps the banner inside a topicSeriesBargain element; imageUrl is required and linkUrl is
		 * not.
		 */
		private object TopicSeriesBargainBannerAdapter : Adapter<Data2.TopicSeriesBargain.Banner> {
			private val RESPONSE_NAMES = listOf("databaseId", "imageUrl", "linkUrl")

			override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.TopicSeriesBargain.Banner {
				var databaseId: String? = null
				var imageUrl: String? = null
				var linkUrl: String? = null

				loop@ while (true) {
					when (reader.selectName(RESPONSE_NAMES)) {
						0 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
						1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
						2 -> linkUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
						else -> break@loop
					}
				}
				if (databaseId == null) {
					missingField(reader, "databaseId")
				}
				if (imageUrl == null) {
					missingField(reader, "imageUrl")
				}

				return Data2.TopicSeriesBargain.Banner(
					databaseId = databaseId,
					imageUrl = imageUrl,
					linkUrl = linkUrl,
				)
			}

			/**
			 * Writes all three banner keys on every call, with linkUrl as null when there is no
			 * link.
			 */
			override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.TopicSeriesBargain.Banner) {
				writer.name("databaseId")
				StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
				writer.name("imageUrl")
				StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
				writer.name("linkUrl")
				NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkUrl)
			}

		}

		/**
		 * Maps the series inside a topicSeriesBargain element, requiring the SeriesId databaseId
		 * and the title.
		 */
		private object TopicSeriesBargainSeriesAdapter : Adapter<Data2.TopicSeriesBargain.Series> {
			private val RESPONSE_NAMES = listOf("databaseId", "title")

			override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data2.TopicSeriesBargain.Series {
				var databaseId: SeriesId? = null
				var title: String? = null

				loop@ while (true) {
					when (reader.selectName(RESPONSE_NAMES)) {
						0 -> databaseId = customScalarAdapters
							.responseAdapterFor<SeriesId>(SeriesIdType.type)
							.fromJson(reader, customScalarAdapters)
						1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
						else -> break@loop
					}
				}
				if (databaseId == null) {
					missingField(reader, "databaseId")
				}
				if (title == null) {
					missingField(reader, "title")
				}

				return Data2.TopicSeriesBargain.Series(
					databaseId = databaseId,
					title = title,
				)
			}

			/**
			 * Writes the id through the registered SeriesIdType adapter and then the title; the
			 * parent's obj() wrapper supplies the braces.
			 */
			override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data2.TopicSeriesBargain.Series) {
				writer.name("databaseId")
				customScalarAdapters
					.responseAdapterFor<SeriesId>(SeriesIdType.type)
					.toJson(writer, customScalarAdapters, value.databaseId)
				writer.name("title")
				StringAdapter.toJson(writer, customScalarAdapters, value.title)
			}

		}

	}
}
