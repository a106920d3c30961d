// Puts an integration test project into a fresh git repository on branch develop; each prebuild.groovy runs it.
def git = { String... args ->
    def process = (['git', '-C', basedir.path, '-c', 'user.name=it', '-c', 'user.email=it@localhost'] + args.toList()).execute()
    process.waitForProcessOutput(System.out, System.err)
    assert process.exitValue() == 0
}
git 'init', '-q', '-b', 'develop'
git 'add', '.'
git 'commit', '-q', '-m', 'init'
