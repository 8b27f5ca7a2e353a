#!/usr/bin/env bash
# Build step run by Maven (initialize): copies the compiled sources, puts the unpacked AARs'
# classes on the class path, and makes R.java and the resource package with Debian's aapt.
set -euo pipefail
framework=$1
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target
cd "$root"

# 1. the first commit's sources less the left-out list (or the list named by $LEFT_OUT)
rm -rf "$target/kept-src"
mkdir -p "$target/kept-src" "$target/classes"
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./|src/main/java/|' \
  | grep -vxF -f <(grep -v '^#' "${LEFT_OUT:-$root/left-out.txt}" | sed '/^$/d') | sed 's|^src/main/java/||' \
  | while read -r f; do mkdir -p "$target/kept-src/$(dirname "$f")"; cp -p "$f" "$target/kept-src/$f"; done)
# full mode ($LEFT_OUT set): the members that wait for the dependency graph are patched in
[ -n "${LEFT_OUT:-}" ] && for p in full-mode/*.patch; do [ ! -e "$p" ] || patch -s -p4 -d "$target/kept-src" < "$p"; done

# 2. each AAR's classes (and bundled jars) onto the class path; its res and package for aapt
res_args=()
[ -d src/main/assets ] && res_args+=(-A src/main/assets)
packages=(com.dorvedor.drive io.intercom.android com.facebook.login)
for file in "$target"/aar-files/*.aar; do
  aar=$target/aars/$(basename "$file" .aar)
  # the stamp lives in target/classes, so a fresh class folder gets the classes again
  stamp="$target/classes/.aar-stamps/$(basename "$aar")"
  if [ ! -e "$stamp" ] || [ "$file" -nt "$stamp" ]; then
    rm -rf "$aar"; mkdir -p "$aar"; unzip -qo "$file" -d "$aar"
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" 2>/dev/null
    done
    [ -d "$aar/res" ] && python3 "$root/.build/aar_res.py" "$aar/res" "$aar/res-aapt"
    mkdir -p "$(dirname "$stamp")"; touch "$stamp"
  fi
  if [ -d "$aar/res-aapt" ] && [ -n "$(ls -A "$aar/res-aapt")" ]; then
    res_args+=(-S "$aar/res-aapt")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# 3. R.java for the app and every library package, and the resource package Robolectric loads
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
# the manifest with its placeholders filled, as Gradle's manifest merger would
sed 's/\${applicationId}/com.ixnevex.drive/g' src/main/AndroidManifest.xml > "$target/AndroidManifest.xml"
# aapt links against API 29, whose foregroundServiceType lacks newer values (microphone): its copy goes without
mkdir -p "$target/aapt"
sed 's/android:foregroundServiceType="[^"]*"//' "$target/AndroidManifest.xml" > "$target/aapt/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$target/aapt/AndroidManifest.xml" -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$target/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.ixnevex.drive
PROPS
