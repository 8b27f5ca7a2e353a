package app.util

/**
 * The features this build of the app turns on. This is the consumer build: registration,
 * billing, solutions and nuggets are on; partner-only, local-auth and pricing-override paths
 * are off. The subscription carousel has three pages, so it is neither the two- nor the
 * four-page variant.
 */
object FeatureFlags {
    private const val PARTNER_BUILD = false
    private const val SUBSCRIPTION_CAROUSEL_PAGES = 3

    /**
     * The reimbursable sleep-program flag: reimbursable feed cards, the money-back and
     * more-history dialogs; off here, where the feed shows premium cards and polls are downloaded.
     */
    @JvmStatic fun isEnabled() = isReimbursable()
    val isFeatureEnabled: Boolean get() = isEnabled()

    @JvmStatic fun isPartnerBuild() = PARTNER_BUILD
    @JvmStatic fun isRegistrationEnabled() = !PARTNER_BUILD
    @JvmStatic fun isPartnerWebviewEnabled() = PARTNER_BUILD
    @JvmStatic fun isReimbursable() = PARTNER_BUILD
    @JvmStatic fun isTwoPageCarousel() = SUBSCRIPTION_CAROUSEL_PAGES == 2
    @JvmStatic fun isFourPageCarousel() = SUBSCRIPTION_CAROUSEL_PAGES == 4
    @JvmStatic fun isLastNameEnabled() = true
    @JvmStatic fun isLastNameFieldVisible() = true
    @JvmStatic fun isLegalLinksEnabled() = true
    @JvmStatic fun isSleepCoachEnabled() = true
    @JvmStatic fun isSleepProgramEnabled() = false
    @JvmStatic fun isSonarEnabled() = true
    @JvmStatic fun isNuggetEnabled() = true
    @JvmStatic fun isSolutionsEnabled() = true
    @JvmStatic fun isReportFeatureEnabled() = true
    @JvmStatic fun isSubscriptionFeatureEnabled() = true
    @JvmStatic fun isBillingEnabled() = true
    @JvmStatic fun isPricingOverride() = false
    @JvmStatic fun isPremiumHelpEnabled() = true
    @JvmStatic fun isHeaderHidden() = false
    @JvmStatic fun isWebPasswordResetEnabled() = false
    @JvmStatic fun isLocalAuthEnabled() = false
}
