#!/usr/bin/env bash
# Explode the AARs that maven-dependency-plugin copied, then compile app + library
# resources with aapt (v1): R.java for the app package and every library package,
# plus the resource APK Robolectric loads (binary resources mode).
# usage: build-res.sh <project.build.directory>
set -euo pipefail
T=$(cd "$1" && pwd)
BASE=$(cd "$(dirname "$0")" && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

explode() { # <dir with *.aar> <dest dir>
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$2/$(basename "$f" .aar)"; mkdir -p "$d"
    if command -v unzip >/dev/null; then unzip -qo "$f" -d "$d"; else (cd "$d" && jar xf "$f"); fi
  done
}
explode "$T/aar-files" "$T/aars"
explode "$T/test-aar-files" "$T/test-aars"

res_args=(-S "$BASE/src/main/res")
pkgs=()
for d in "$T"/aars/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
done
GEN="$T/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${res_args[@]}" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -J "$GEN" -F "$T/app-res.apk"
