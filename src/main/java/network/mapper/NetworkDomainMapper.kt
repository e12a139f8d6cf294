/*
 * Extension functions that turn Room download records and network mission JSON into the app's
 * domain models, exposed to Java as the static class NetworkDomainMapper. The download mapper
 * builds one DownloadInfo from a stored magazine plus its viewer data, reusing the summary and
 * detail mappers below for the current, previous and next issues. The mission mappers nest: a
 * mission list maps each group, each group maps its missions, and each mission or completed
 * mission maps its bonuses. All functions are stateless, so they can be called in any order.
 */
@file:JvmName("NetworkDomainMapper")

package network.mapper

import app.catalog.MagazineDetail
import app.catalog.MagazineModel
import app.db.room.MagazineInfo
import app.db.room.MagazineDetail as RoomMagazineDetail
import app.db.room.toRecord
import app.db.room.toSize
import app.magazine.model.DownloadInfo
import app.magazine.model.DownloadProgress
import app.magazine.model.DownloadProgresses
import app.mission.BonusList
import app.mission.CompletedMission
import app.mission.Mission
import app.mission.MissionGroup
import app.mission.MissionGroupList
import app.mission.MissionState
import app.mission.MissionType
import app.mission.ResponseMissionEvent
import app.mission.Reward
import jp.co.jalvozo.cyvezo.data.network.BonusMissionEventResponse
import jp.co.jalvozo.cyvezo.data.network.JsonBonus
import jp.co.jalvozo.cyvezo.data.network.JsonCompletedMission
import jp.co.jalvozo.cyvezo.data.network.JsonMission
import jp.co.jalvozo.cyvezo.data.network.JsonMissionGroup
import jp.co.jalvozo.cyvezo.data.network.MissionList
import magazine.download.room.RoomDownloadableMagazineWithViewerMagazine
import magazine.download.room.RoomMagazineDownloadProgress
import time2.DateTimeFormats
import time2.ZoneIds
import java.net.URL
import jp.co.jalvozo.cyvezo.domain.model.protection.RandomGenerator
import java.util.Date

/**
 * URL and seeds come from the downloadable record, titles and pages from the viewer record. The
 * URL constructor throws MalformedURLException if the stored string is not a valid URL. Missing
 * previous or next issues stay null.
 */
fun RoomDownloadableMagazineWithViewerMagazine.toEpisodeDetail(): DownloadInfo {
    return DownloadInfo(
        url = URL(downloadableMagazine.url),
        seeds = downloadableMagazine.seeds.let { RandomGenerator.Seeds(it.seedX, it.seedY, it.seedZ, it.seedW) },
        magazineId = downloadableMagazine.magazineId,
        title = viewerMagazine.currentMagazine.title,
        thumbnailUriTemplate = viewerMagazine.currentMagazine.thumbnailUriTemplate,
        publishedAt = Date.from(downloadableMagazine.publishedAt),
        closesAt = Date.from(downloadableMagazine.closedAt),
        contents = viewerMagazine.contents.map { it.toRecord() },
        currentMagazine = viewerMagazine.currentMagazine.toEpisodeItem(),
        imageSizes = viewerMagazine.imageSizes.map { it.toSize() },
        magazineLabel = viewerMagazine.viewerMagazine.magazineLabel,
        previousMagazine = viewerMagazine.previousMagazine?.toEpisodeSummary(),
        nextMagazine = viewerMagazine.nextMagazine?.toEpisodeSummary(),
    )
}

/**
 * Stored Instants become Dates. The download start time fills downloadedAt, and magazineId is
 * passed on as bookId.
 */
fun RoomMagazineDownloadProgress.toIssue(): DownloadProgress {
    return DownloadProgress(
        downloadStatus = status,
        downloadedAt = Date.from(startedAt),
        bookId = magazineId,
        title = title,
        thumbnailUriTemplate = thumbnailUriTemplate,
        publishedAt = Date.from(publishedAt),
        closesAt = Date.from(closedAt),
        downloadedBytes = downloadedBytes,
        totalBytes = totalBytes,
    )
}

fun List<RoomMagazineDownloadProgress>.toIssueList(): DownloadProgresses {
    return DownloadProgresses(map { it.toIssue() })
}

/**
 * publishedAt is formatted as a Tokyo-zone date-time string and unwrapped to its raw value, while
 * a null thumbnail template stays null.
 */
fun MagazineInfo.toEpisodeSummary(): MagazineModel {
    return MagazineModel(
        id = id.code,
        isClosed = isClosed,
        number = number,
        publishedAt = DateTimeFormats.toDateTimeString(publishedAt, ZoneIds.tokyoZone).rawValue,
        spine = spine,
        thumbnailUriTemplate = thumbnailUriTemplate?.rawValue,
        title = title,
    )
}

/**
 * Unlike the summary mapper, publishedAt keeps the formatter's wrapper type instead of its raw
 * string.
 */
fun RoomMagazineDetail.toEpisodeItem(): MagazineDetail {
    return MagazineDetail(
        id = id.code,
        isClosed = isClosed,
        number = number,
        publishedAt = DateTimeFormats.toDateTimeString(publishedAt, ZoneIds.tokyoZone),
        purchaseInfo = purchaseInfo,
        spine = spine,
        thumbnailUriTemplate = thumbnailUriTemplate?.rawValue,
        title = title,
    )
}

/**
 * Every bonus becomes an event ticket for its amount, whatever its other fields hold, keeping the
 * list order. An empty list gives an empty BonusList.
 */
fun List<JsonBonus>.toBonusList(): BonusList {
    return BonusList(this.map { Reward.EventTicket(value = it.amount) })
}

fun JsonCompletedMission.toCompletedMission(): CompletedMission {
    return CompletedMission(
        bonusList = this.bonuses.toBonusList(),
        label = this.label,
        missionType = MissionType(this.missionType),
        expiresAt = this.expiresAt.toZonedDateTime(),
        redeemExpiresAt = this.redeemExpiresAt.toZonedDateTime(),
    )
}

/**
 * Mission state is built from both the status value and the try URI, so the URI reaches the domain
 * model only through MissionState.
 */
fun JsonMission.toMission(): Mission {
    return Mission(
        bonusList = this.bonuses.toBonusList(),
        label = this.label,
        type = MissionType(this.missionType),
        _status = MissionState.fromState(state = this.status, url = this.tryUri)
    )
}

fun JsonMissionGroup.toMissionGroup(): MissionGroup {
    return MissionGroup(
        name = this.name,
        missionGroupType = this.missionGroupType,
        expiresAt = this.expiresAt.toZonedDateTime(),
        redeemExpiresAt = this.redeemExpiresAt.toZonedDateTime(),
        missionList = this.missions.map { it.toMission() },
    )
}

fun MissionList.toMissionGroups(): MissionGroupList {
    return MissionGroupList(this.missionGroups.map { it.toMissionGroup() })
}

/**
 * Both the ready-to-redeem and the redeemed lists go through the same completed-mission mapper and
 * keep their order.
 */
fun BonusMissionEventResponse.toBonusMissionEvent(): ResponseMissionEvent {
    return ResponseMissionEvent(
        readyToRedeemMissionList = this.readyToRedeem.map { it.toCompletedMission() },
        redeemedMissionList = this.redeemed.map { it.toCompletedMission() },
    )
}
